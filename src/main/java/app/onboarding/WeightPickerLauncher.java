/*
 * Runs when the weight picker's number is tapped in SettingsOnboardingFragment. It opens a
 * NumberPickerBottomSheet that starts at the picker's current progress and reports to a
 * WeightProgressListener, which writes the chosen number back into that fragment's picker.
 */
package app.onboarding;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialogs.NumberPickerBottomSheet;
import app.ui.binding.WeightPickerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeightPickerLauncher extends Lambda implements Function0 {
    public final SettingsOnboardingFragment this$0;

    public WeightPickerLauncher(SettingsOnboardingFragment settingsOnboardingFragment) {
        super(0);
        this.this$0 = settingsOnboardingFragment;
    }

    @Override
    public final Object invoke() {
        SettingsOnboardingFragment settingsOnboardingFragment = this.this$0;
        WeightPickerBinding weightPickerBinding = settingsOnboardingFragment.binding;
        if (weightPickerBinding != null) {
            NumberPickerBottomSheet numberPickerBottomSheet = new NumberPickerBottomSheet(weightPickerBinding.pickerView.getProgress(), new WeightProgressListener(settingsOnboardingFragment));
            FragmentActivity activity = settingsOnboardingFragment.getActivity();
            // With no activity, as when the fragment is detached, or no fragment manager, the
            // sheet is not shown and Unit is still returned.
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // With a null tag the sheet cannot be found later through findFragmentByTag.
                    numberPickerBottomSheet.show(supportFragmentManager, null);
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
