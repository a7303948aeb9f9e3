/*
 * Supplies the host activity's ViewModelStore on invocation, so view models resolved through it
 * are kept for as long as the activity.
 */
package app.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(@Suppress("unused")
val x: Fragment) : Function0<ViewModelStore> {
    private val fragment : Fragment = x;

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
