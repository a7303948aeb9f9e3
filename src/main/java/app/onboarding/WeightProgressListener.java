/*
 * Takes the number chosen in the bottom sheet opened by WeightPickerLauncher and makes it the
 * weight picker's progress.
 */
package app.onboarding;

import app.dialogs.NumberPickerBottomSheet;
import app.ui.binding.WeightPickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WeightProgressListener implements NumberPickerBottomSheet.NumberSelectListener {

    public final SettingsOnboardingFragment fragment;

    public WeightProgressListener(SettingsOnboardingFragment settingsOnboardingFragment) {
        this.fragment = settingsOnboardingFragment;
    }

    @Override
    public final void onNumberSelected(int number) {
        WeightPickerBinding weightPickerBinding = this.fragment.binding;
        // The fragment's binding is read when the number arrives, and it is null only if
        // onCreateView never assigned it, because the fragment never resets it.
        if (weightPickerBinding != null) {
            weightPickerBinding.pickerView.setProgress(number);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
