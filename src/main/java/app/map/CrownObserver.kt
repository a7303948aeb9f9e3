/*
 * Reacts to subscription-state values by hiding the fragment's crown button when the value is
 * true; false or null leaves the button as it is.
 */
package app.map

import android.widget.ImageButton

import de.welravel.R
import de.welravel.helper.gone

class CrownObserver(@Suppress("unused")
val x: RideFragment) {
    private val rideFragment : RideFragment = x;

    fun onSubscribedChanged(o: Any?) {
        if (o as Boolean? == true) {
            rideFragment.requireView().findViewById<ImageButton>(R.id.crownButton).gone()
        }
    }
}
