/*
 * Binds a ride image list item. mapBindings finds the card root and three views by id. The private
 * constructor passes the add icon, the delete button and the ride image to the base, tags the root
 * with this binding and marks it dirty. No variables or observed fields exist, so the dirty flag
 * only tracks whether executeBindings has run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class RideImageItemBinding extends IconRowBinding {

    public static final SparseIntArray sViewsWithIds;
    // state variables
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.welravel.R.id.image_ride, 1);
        sViewsWithIds.put(de.welravel.R.id.add_new_image_icon, 2);
        sViewsWithIds.put(de.welravel.R.id.image_delete_button, 3);
    }

    public RideImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the card root in slot 0 and the three id slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RideImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in id-name order, not slot order: slot 2 (add_new_image_icon), slot 3
        // (image_delete_button), then slot 1 (image_ride). The first and third are both ImageView,
        // so swapping them still compiles.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageButton) bindings[3], (ImageView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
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
