/*
 * Binds a three-slot layout. mapBindings finds the root layout and two views by id. The
 * constructor hands slot 1 to the base as the image. One dirty-flag word tracks whether a rebind
 * is pending. The layout has no variables or observed fields, so setVariable and onFieldChange
 * refuse every call and executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class LoadingImageBinding extends ImageBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    // state variables
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.welravel.R.id.image, 1);
        sViewsWithIds.put(de.welravel.R.id.progressBar2, 2);
    }

    public LoadingImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the highest slot in sViewsWithIds plus one. Slot 0 is the root, slot 1
        // the image and slot 2 the progress bar, which is found but kept by no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(de.welravel.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
