/*
 * Concrete binding for a layout whose single mapped view is the title label. It declares no
 * variables, so its binding pass only clears the dirty flag that the constructor and invalidateAll
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.welravel.R;

public final class DescriptionBinding extends PageTitleBinding {
    public long dirtyFlags;

    public DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot and given no ID table, so bindings[0] is the only view
        // the base class receives.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView)bindings[0]);
        // -1 sets every bit, marking everything dirty before invalidateAll narrows it to 1.
        this.dirtyFlags = -1L;
        this.titleLabel.setTag((Object)null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
