package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.welravel.R;

public final class ScreenshotBinding extends ScreenshotBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only the screenshot id is listed, at slot 2. Slot 0 (root) and slot 1 (container) are
        // not in the table, yet the constructor casts both.
        viewIdIndexes.put(R.id.screenshot, 2);
    }

    public ScreenshotBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdIndexes));
    }

    private ScreenshotBinding(DataBindingComponent component, View view, Object[] bindings) {
        // When no view with the screenshot id exists, slot 2 is null and the screenshot field is
        // set to null instead of calling bind.
        super(component, view, (LinearLayout) bindings[1], bindings[2] != null ? RideDetailsContentBinding.bind((View) bindings[2]) : null);
        screenshotContainer.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind. With no variables, the rebind only resets
        // dirtyFlags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
