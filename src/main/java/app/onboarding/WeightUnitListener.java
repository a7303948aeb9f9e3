/*
 * Switches the weight unit on a WeightPickerBinding. When the chosen unit differs from the button
 * text, it updates the text, converts the picker value and stores the matching distance unit.
 */
package app.onboarding;

import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.utils.WeightPickerListener;

import eventloop.b0_2;

import app.ui.binding.WeightPickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WeightUnitListener implements WeightPickerListener {

    public final WeightPickerBinding binding;

    public WeightUnitListener(WeightPickerBinding weightPickerBinding) {
        this.binding = weightPickerBinding;
    }

    // converts the shown weight into the new unit and switches the distance unit to match
    @Override
    public final void selectedUnit(String str) {
        Intrinsics.checkNotNullParameter(str, "weightUnit");
        WeightPickerBinding weightPickerBinding = this.binding;
        // Choosing the unit already shown does nothing, so the weight is not converted twice;
        // other unit texts change only the label.
        if (!Intrinsics.areEqual(weightPickerBinding.weightUnitButton.getText(), str)) {
            weightPickerBinding.weightUnitButton.setText(str);
            if (Intrinsics.areEqual(str, Constants.WeightUnit.lbs.name())) {
                // Uses 2.2046 pounds per kilogram: 70 on the picker gives 154.322, which goes
                // through b0_2.b before it becomes the new progress.
                weightPickerBinding.pickerView.setProgress(b0_2.b(((double) weightPickerBinding.pickerView.getProgress()) * 2.2046d));
                App.Companion.getPreferences().edit().putString("distance_unit", Constants.DistanceUnit.mi.name()).apply();
            } else if (Intrinsics.areEqual(str, Constants.WeightUnit.kg.name())) {
                // This factor is 1/2.2046, so kg to lbs and back multiplies by one before the
                // helper; 154 gives about 69.85.
                weightPickerBinding.pickerView.setProgress(b0_2.b(((double) weightPickerBinding.pickerView.getProgress()) * 0.4535970244035199d));
                App.Companion.getPreferences().edit().putString("distance_unit", Constants.DistanceUnit.km.name()).apply();
            }
        }
    }
}
