package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitTextView;

/** View binding of the trial card included as trial_activation in dialog_paywall (layout include_trial_card). */
public final class TrialCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout cardTrial;
    public final AutofitTextView tvTrialText;
    public final AutofitTextView tvTrustText;
    public final SwitchCompat trialSwitch;

    public TrialCardBinding(ConstraintLayout rootView, ConstraintLayout cardTrial, AutofitTextView description,
            AutofitTextView title, SwitchCompat trialSwitch) {
        this.rootView = rootView;
        this.cardTrial = cardTrial;
        this.tvTrialText = description;
        this.tvTrustText = title;
        this.trialSwitch = trialSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
