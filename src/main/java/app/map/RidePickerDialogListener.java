/*
 * Handles the positive answer of a ride picker alert. It resets the bound background service if
 * one is bound and clears the current counter limit. It then opens a goal dialog whose input goes
 * to a RideLimitInputListener for the same ride type. The negative answer does nothing.
 */
package app.map;

import app.dialogs.SetGoalDialog;
import ride.RideViewModel;

import de.welravel.BackgroundService;
import de.welravel.fragment.RidePickerFragment;
import de.welravel.helper.Counter;
import de.welravel.helper.utils.interfaces.AlertDialogListener;

public final class RidePickerDialogListener implements AlertDialogListener {
    public final RidePickerFragment fragment;
    public final Counter.RideType rideType;

    public RidePickerDialogListener(RidePickerFragment fragment, Counter.RideType rideType) {
        this.fragment = fragment;
        this.rideType = rideType;
    }

    @Override
    public final void onPositiveClicked() {
        RidePickerFragment fragment = this.fragment;
        BackgroundService.ServiceBinder serviceBinder = fragment.serviceBinder;
        if (serviceBinder != null) {
            serviceBinder.reset();
        }
        ((RideViewModel) fragment.mainViewModel.getValue()).counterLimit.k(null);
        SetGoalDialog setGoalDialog = new SetGoalDialog(this.rideType, new RideLimitInputListener(fragment, this.rideType));
        // setCancelable(false) stops back presses and outside touches from dismissing the dialog.
        setGoalDialog.setCancelable(false);
        setGoalDialog.show(fragment.getParentFragmentManager(), null);
    }

    @Override
    public final void onNegativeClicked() {
    }
}
