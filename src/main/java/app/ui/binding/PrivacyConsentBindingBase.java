package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

/**
 * Keeps only the consent text; the subclass maps the bullet views without exposing them.
 */
public abstract class PrivacyConsentBindingBase extends ViewDataBinding {
    public final AutofitTextView consentText;

    public PrivacyConsentBindingBase(Object _bindingComponent, View _root, AutofitTextView consentText) {
        super(_bindingComponent, _root, 0);
        this.consentText = consentText;
    }
}
