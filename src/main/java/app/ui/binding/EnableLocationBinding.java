/*
 * Concrete binding for a LinearLayout root holding the enable-location button. The public
 * constructor resolves views with mapBindings and hands the array to the private constructor,
 * which fills the base field, clears the root's layout tag, tags the root with this binding and
 * requests a first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class EnableLocationBinding extends EnableLocationBaseBinding {

    /**
     * Maps the button's view ID to slot 1 of the two-slot bindings array; slot 0 is left for the
     * root, which mapBindings finds by its layout tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(de.welravel.R.id.enable_location_button, 1);
    }

    public long mDirtyFlags = -1;

    public EnableLocationBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private EnableLocationBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
                ((MaterialButton) bindings[1]));
        LinearLayout mainView = (LinearLayout) bindings[0];
        mainView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view later.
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
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
