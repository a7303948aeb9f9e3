/*
 * Click handler for the ride picker. With timeBased true it passes the time ride type to the
 * fragment's rideTypeHandler; with false it opens the fragment's dialog.
 */
package app.map;

import android.view.View;

import de.welravel.fragment.RidePickerFragment;
import de.welravel.helper.Counter;

public final class TimeRideTypeClickListener implements View.OnClickListener {
    public final boolean timeBased;
    public final RidePickerFragment fragment;

    public TimeRideTypeClickListener(RidePickerFragment ridePickerFragment, boolean timeBased) {
        this.timeBased = timeBased;
        this.fragment = ridePickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RidePickerFragment ridePickerFragment = this.fragment;
        if (this.timeBased) {
            ridePickerFragment.rideTypeHandler.invoke(Counter.RideType.TIME);
        } else {
            ridePickerFragment.showDialog();
        }
    }
}
