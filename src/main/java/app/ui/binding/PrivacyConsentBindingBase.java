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
        super(0, _root, _bindingComponent);
        this.consentText = consentText;
    }
}
