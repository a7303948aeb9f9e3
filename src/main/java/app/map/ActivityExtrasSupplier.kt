/*
 * Supplies the host activity's default ViewModel creation extras, read on each invocation;
 * requireActivity throws if the fragment is not attached.
 */
package app.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasSupplier(@Suppress("unused")
val x: Fragment) : Function0<CreationExtras> {
    private val fragment : Fragment = x;

    override operator fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
