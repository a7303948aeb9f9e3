/*
 * Abstract binding holding a row's left icon, middle ImageButton and right icon, each stored from
 * the constructor argument of the same position; it declares zero observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageButton actionButton;

    public final ImageView rightIcon;

    public IconRowBinding(Object bindingComponent, View root, ImageView leftIcon,
            ImageButton actionButton, ImageView rightIcon) {
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.actionButton = actionButton;
        this.rightIcon = rightIcon;
    }

}
