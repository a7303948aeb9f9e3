/*
 * Click handler for the ride picker. When built with distanceBased true, it passes the distance
 * ride type to the fragment's rideTypeHandler; otherwise it opens the fragment's dialog instead.
 */
package app.map;

import android.view.View;

import de.welravel.fragment.RidePickerFragment;
import de.welravel.helper.Counter;

public final class DistanceRideTypeClickListener implements View.OnClickListener {
    public final boolean distanceBased;
    public final RidePickerFragment fragment;

    public DistanceRideTypeClickListener(RidePickerFragment ridePickerFragment, boolean distanceBased) {
        this.distanceBased = distanceBased;
        this.fragment = ridePickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RidePickerFragment ridePickerFragment = this.fragment;
        if (this.distanceBased) {
            ridePickerFragment.rideTypeHandler.invoke(Counter.RideType.DISTANCE);
        } else {
            ridePickerFragment.showDialog();
        }
    }
}
