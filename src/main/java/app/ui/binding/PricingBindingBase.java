package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PricingBindingBase extends ViewDataBinding {
    public final FrameLayout monthlyInfoContainer;

    public final FrameLayout yearlyInfoContainer;

    public final View monthlyDivider;

    public final View yearlyDivider;

    public PricingBindingBase(Object _bindingComponent, View _root, FrameLayout monthlyInfoContainer, FrameLayout yearlyInfoContainer, View monthlyDivider, View yearlyDivider) {
        // Zero observable local fields, so nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.monthlyInfoContainer = monthlyInfoContainer;
        this.yearlyInfoContainer = yearlyInfoContainer;
        this.monthlyDivider = monthlyDivider;
        this.yearlyDivider = yearlyDivider;
    }
}
