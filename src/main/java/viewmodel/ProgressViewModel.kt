/*
 * Holds one nullable ride type, which is null until a screen sets it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import de.welravel.helper.Counter

/** The ride type whose dashboard the progress screen shows. */
class ProgressViewModel : ViewModel() {
    @JvmField
    var rideType: Counter.RideType? = null
}
