/*
 * Supplies the host activity's default ViewModel factory, looked up on each invocation, so view
 * models built through it use the activity's factory.
 */
package app.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier(@Suppress("unused")
val x: Fragment) : Function0<ViewModelProvider.Factory> {
    private val fragment : Fragment = x;

    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
