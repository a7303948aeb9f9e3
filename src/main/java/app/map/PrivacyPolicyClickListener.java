/*
 * Takes the settings fragment and a type at construction. It touches the fragment only when
 * clicked, reading its view model and activity at that moment.
 */
package app.map;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import de.welravel.fragment.SettingsFragment;
import de.welravel.helper.ExtentionKt;

/**
 * Serves two buttons, chosen by the type given at construction.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragment fragment;

    @Override
    public final void onClick(final View view) {
        // 0 opens the privacy policy, any other type shows the premium dialog
        switch (type) {
            // Listing default first changes nothing: type 0 still jumps to case 0, while 1 or -1
            // land here.
            default: {
                // Read on each click, so a dialog the view model receives later is still used.
                final DialogFragment premiumDialog = this.fragment.getViewModel().offerConfig;
                // If the view model holds no premium dialog, the click does nothing.
                if (premiumDialog != null) {
                    // The "fragment_premium" tag names the dialog in the parent fragment manager.
                    premiumDialog.show(this.fragment.getParentFragmentManager(), "fragment_premium");
                }
                break;
            }
            case 0: {
                // getActivity() is passed as it is, and it returns null once the fragment is
                // detached.
                ExtentionKt.openWeb(this.fragment.getActivity(), "https://privacy.example/policy");
                break;
            }
        }
    }

    public PrivacyPolicyClickListener(final SettingsFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
