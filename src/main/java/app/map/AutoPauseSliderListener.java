/*
 * Saves the auto pause setting when the user lets go of the settings slider. It writes the
 * slider's whole-second value under "auto_pause" and sets the label to that value plus "s", such
 * as "30s". Touch start only checks that the slider is not null. Both the fragment's
 * sharedPreferences and its binding must be set, or UninitializedPropertyAccessException is
 * thrown.
 */
package app.map;

import android.content.SharedPreferences;

import com.google.android.material.slider.BaseOnSliderTouchListener;

import de.welravel.fragment.SettingsFragment;

import app.ui.binding.SettingsBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AutoPauseSliderListener implements BaseOnSliderTouchListener
{
    public final SettingsFragment fragment;
    
    @Override
    public final void onStartTrackingTouch(final Object o) {
        Intrinsics.checkNotNullParameter(o, "slider");
    }
    
    // Stores the chosen auto pause value and refreshes its label
    @Override
    public final void onStopTrackingTouch(final Object o) {
        Intrinsics.checkNotNullParameter(o, "slider");
        final SharedPreferences sharedPreferences = this.fragment.sharedPreferences;
        if (sharedPreferences != null) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            final SettingsBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                // The float value is truncated, not rounded: 12.7 is stored as 12. apply writes
                // the preference asynchronously.
                edit.putInt("auto_pause", (int)binding.slider.getValue()).apply();
                final SettingsBaseBinding binding3 = this.fragment.binding;
                if (binding3 != null) {
                    final StringBuilder sb = new StringBuilder();
                    final SettingsBaseBinding binding4 = this.fragment.binding;
                    if (binding4 != null) {
                        sb.append((int)binding4.slider.getValue());
                        sb.append('s');
                        binding3.pauseSecondsText.setText((CharSequence)sb.toString());
                        // Returning here skips the throws below. If a later binding read came back
                        // null, the preference would already be saved before the throw.
                        return;
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
    
    public AutoPauseSliderListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
