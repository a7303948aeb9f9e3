/*
 * Returns the host activity's ViewModelStore rather than the fragment's, so view models obtained
 * through it are scoped to the activity.
 */
package app.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreSupplier(@Suppress("unused")
val x: Fragment) : Function0<ViewModelStore> {
    private val fragment : Fragment = x;

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
