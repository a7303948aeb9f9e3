/*
 * Sets the number chosen in NumberPickerBottomSheet as the progress of the settings weight picker.
 * It throws UninitializedPropertyAccessException if the fragment's binding is not set.
 */
package app.map;

import de.welravel.fragment.SettingsFragment;
import app.dialogs.NumberPickerBottomSheet;
import app.ui.binding.SettingsBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsProgressListener implements NumberPickerBottomSheet.NumberSelectListener {
    public final SettingsFragment fragment;

    @Override
    public final void onNumberSelected(final int progress) {
        final SettingsBaseBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.weightPicker.setProgress(progress);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public SettingsProgressListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
