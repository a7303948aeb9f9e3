/*
 * Abstract data-binding holder that keeps final references to a button bar's views: a continue
 * button, a close button, a container, two nested pricing bindings and a nested trial-card
 * binding. Subclasses supply the views through the constructor, which registers zero observable
 * fields with ViewDataBinding and stores each argument in one field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.TrialCardBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final Button button;
    public final AppCompatImageButton closeButton;
    public final TrialCardBinding trialActivation;
    public final LinearLayout container;
    public final PricingItemsBinding pricingBottom;
    public final PricingItemsBinding pricingTop;

    public ButtonBarBinding(Object bindingComponent, View root,
                               Button btnContinue, AppCompatImageButton btnClose, LinearLayout container, PricingItemsBinding pubinding, PricingItemsBinding pubinding2, TrialCardBinding trialCardBinding) {
        super(bindingComponent, root, 0);
        this.button = btnContinue;
        this.closeButton = btnClose;
        this.container = container;
        // The first pricing argument becomes pricingBottom and the second becomes pricingTop, so
        // callers must pass the bottom binding first.
        this.pricingBottom = pubinding;
        this.pricingTop = pubinding2;
        this.trialActivation = trialCardBinding;
    }
}
