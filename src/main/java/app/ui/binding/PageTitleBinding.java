/*
 * Abstract binding holding one title label, which a subclass passes in and the constructor stores
 * in a final field, with zero observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PageTitleBinding extends ViewDataBinding {
    public final TextView titleLabel;

    public PageTitleBinding(Object bindingComponent, View root, TextView titleLabel) {
        super(bindingComponent, root, 0);
        this.titleLabel = titleLabel;
    }
}
