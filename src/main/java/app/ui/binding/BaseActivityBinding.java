/*
 * Abstract binding base that forwards its root and component to ViewDataBinding, declaring zero
 * observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseActivityBinding extends ViewDataBinding {

    public BaseActivityBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

}
