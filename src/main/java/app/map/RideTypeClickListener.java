package app.map;

import android.view.View;

import de.welravel.fragment.RidePickerFragment;
import de.welravel.helper.Counter;

/**
 * Click handler for a ride type option in the ride picker. With useCalories set, it hands the
 * CALORIES ride type straight to the fragment's rideTypeHandler. Otherwise it calls the fragment's
 * showDialog instead, so no ride type is passed from here.
 */
public final class RideTypeClickListener implements View.OnClickListener {
    public final RidePickerFragment fragment;
    public final boolean useCalories;

    public RideTypeClickListener(RidePickerFragment fragment, boolean useCalories) {
        this.fragment = fragment;
        this.useCalories = useCalories;
    }

    @Override
    public final void onClick(View view) {
        int i = RidePickerFragment.requestCode;
        RidePickerFragment fragment = this.fragment;
        jc.h_2.f(fragment, "this$0");
        if (this.useCalories) {
            fragment.rideTypeHandler.invoke(Counter.RideType.CALORIES);
        } else {
            fragment.showDialog();
        }
    }
}
