/*
 * Abstract binding base with no views of its own, which reports zero observable fields to the
 * library.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }


}
