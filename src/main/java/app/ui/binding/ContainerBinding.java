/*
 * Binds a layout whose root is a single FrameLayout exposed as container, with no variables or
 * observable fields. The constructor maps the root, clears its layout tag, registers itself on it
 * and marks itself dirty; executeBindings then only clears the flag, since there are no
 * expressions to evaluate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContainerBinding extends BaseActivityBinding {

    public final FrameLayout container;

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll sets it to 1, and
     * executeBindings resets it to 0, so hasPendingBindings is true until the first rebind runs.
     */
    public long mDirtyFlags = -1;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        FrameLayout mainView = (FrameLayout) bindings[0];
        this.container = mainView;
        this.container.setTag(null);
        root.setTag(de.welravel.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
