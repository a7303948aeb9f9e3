/*
 * Applies a permission result to the ride picker: the granted flag is passed to both the lock
 * state and the click listeners, while a null result is ignored so neither is touched.
 */
package app.map;

import de.welravel.fragment.RidePickerFragment;

public final class RidePickerPermissionHandler extends jc.i_2 implements ic.l_2 {
    public final RidePickerFragment fragment;

    public RidePickerPermissionHandler(RidePickerFragment ridePickerFragment) {
        super(1);
        this.fragment = ridePickerFragment;

    }


    @Override
    public final Object e(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            int i = RidePickerFragment.requestCode;
            RidePickerFragment ridePickerFragment = this.fragment;
            // Both calls receive the same flag, lock state first.
            ridePickerFragment.updateLockState(booleanValue);
            ridePickerFragment.setClickListeners(booleanValue);
        }
        return wb.l_2.a;
    }
}
