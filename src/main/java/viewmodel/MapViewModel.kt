/*
 * Two plain fields kept in a ViewModel so they outlive the screen's recreation; nothing in this
 * class sets or clears them.
 */
package viewmodel

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

/** The dialog or sheet open over a screen, shown again when the screen is recreated. */
class MapViewModel : ViewModel() {
    @JvmField
    var dialog: DialogFragment? = null
    var wasShowing: Boolean = false
}
