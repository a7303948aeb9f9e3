/*
 * Updates the auto pause seconds label live while the slider is dragged. Saving happens on
 * release, in AutoPauseSliderListener.
 */
package app.map;

import com.google.android.material.slider.BaseOnChangeListener;

import de.welravel.fragment.SettingsFragment;

import app.ui.binding.SettingsBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSliderChangeListener implements BaseOnChangeListener {
    public final SettingsFragment fragment;

    @Override
    public final void onValueChange(final Object o, final float n, final boolean b) {
        Intrinsics.checkNotNullParameter(o, "slider");
        // Only user-driven changes update the seconds label
        if (b) {
            final SettingsBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                final StringBuilder sb = new StringBuilder();
                // Truncates the value, so 45.9 shows as "45s", the same number that is saved on
                // release.
                sb.append((int)n);
                sb.append('s');
                binding.pauseSecondsText.setText((CharSequence)sb.toString());
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public SettingsSliderChangeListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
