/*
 * Reads the goal typed into the set-goal dialog, scales it into an integer limit for the chosen
 * ride type, stores it in the ride view model and then leaves the ride picker screen. Unreadable
 * or non-positive input shows a short "Wrong input" toast instead. The keyboard is hidden on every
 * confirm path and on cancel.
 */
package app.map;

import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.SetGoalDialog;
import ride.RideViewModel;

import de.welravel.fragment.RidePickerFragment;
import de.welravel.helper.Constants;
import de.welravel.helper.Counter;
import de.welravel.helper.Utils;

public final class RideLimitInputListener implements SetGoalDialog.Listener {
    public final RidePickerFragment fragment;
    public final Counter.RideType rideType;

    public RideLimitInputListener(RidePickerFragment ridePickerFragment, Counter.RideType rideType2) {
        this.rideType = rideType2;
        this.fragment = ridePickerFragment;
    }

    @Override
    public final void onConfirm(String str) {
        Double d;
        // Stays 0 when parsing fails, so unreadable text ends in the same refusal as zero.
        double value = 0.0;

        RidePickerFragment ridePickerFragment;
        jc.h_2.f(str, "input");
        try {
            qc.f floatPattern = qc.g_2.a;
            floatPattern.getClass();
            // Only text matching the shared pattern is parsed, and a NumberFormatException is
            // still caught; both cases leave d null, so "abc" gives value 0.
            if (floatPattern.f.matcher(str).matches()) {
                d = Double.parseDouble(str);
            } else {
                d = null;
            }
        } catch (NumberFormatException unused) {
            d = null;
        }
        if (d != null) {
            value = d.doubleValue();
        }
        ridePickerFragment = this.fragment;
        if (value > 0.0d) {
            int i = RidePickerFragment.requestCode;
            ridePickerFragment.getClass();

            // Scales the typed number per ride type: ordinal 1 multiplies by 60000, so 2 becomes
            // 120000; ordinal 2 multiplies by 1000 for km or 1609 otherwise, so 5 becomes 5000 or
            // 8045; ordinal 3 keeps the number as typed.
            switch (this.rideType.ordinal()) {
                case 1:
                    value *= 60.0d;
                    value *= 1000.0d;
                    break;
                case 2:
                    if (Utils.Companion.getCurrentDistanceUnit() == Constants.DistanceUnit.km) {
                        value *= 1000.0d;
                    } else {
                        value *= 1609.0d;
                    }
                    break;
                case 3:
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // The cast truncates toward zero and clamps above Integer.MAX_VALUE; a limit that
            // truncates to 0, such as 0.4 in case 3, is refused like zero input.
            if ((int) value <= 0) {
                Toast.makeText(ridePickerFragment.getContext(), "Wrong input", Toast.LENGTH_SHORT).show();
                ridePickerFragment.hideKeyboard();
                return;
            }
            // The limit is built from the scaled, truncated integer, with false as its third
            // argument.
            Counter.CounterLimit defaultVals = new Counter.CounterLimit(this.rideType, (int) value, false);
            ((RideViewModel) ridePickerFragment.mainViewModel.getValue()).counterLimit.k(defaultVals);
            // After popping the back stack, control still reaches the hideKeyboard call below.
            NavHostFragment.findNavController(ridePickerFragment).popBackStack();
        } else {
            Toast.makeText(ridePickerFragment.getContext(), "Wrong input", Toast.LENGTH_SHORT).show();
        }
        ridePickerFragment.hideKeyboard();
    }

    @Override
    public final void onCancel() {
        this.fragment.hideKeyboard();
    }
}
