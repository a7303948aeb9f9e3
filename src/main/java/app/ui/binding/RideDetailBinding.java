/*
 * Concrete binding for a ride entry whose root is a MaterialCardView: the public constructor
 * collects ten views with mapBindings, and the private one passes nine of them to
 * RideInfoBaseBinding, then clears the root tag, registers itself on the root and requests a first
 * rebind. No variables or observable fields are bound, so a rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.welravel.helper.CustomTextView;

public final class RideDetailBinding extends RideInfoBaseBinding {

    /**
     * Each view ID maps to a slot from 1 to 9 of the ten-slot array; slot 0 is the root card,
     * found by its layout tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(de.welravel.R.id.ride_icon, 1);
        VIEW_IDS.put(de.welravel.R.id.ride_type, 2);
        VIEW_IDS.put(de.welravel.R.id.ride_date, 3);
        VIEW_IDS.put(de.welravel.R.id.share_button, 4);
        VIEW_IDS.put(de.welravel.R.id.delete_button, 5);
        VIEW_IDS.put(de.welravel.R.id.max_speed_value, 6);
        VIEW_IDS.put(de.welravel.R.id.avg_speed_value, 7);
        VIEW_IDS.put(de.welravel.R.id.distance_value, 8);
        VIEW_IDS.put(de.welravel.R.id.calories_value, 9);
    }

    public long mDirtyFlags = -1;

    public RideDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private RideDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 7, 9, 5, 8, 6, 3, 1, 2, 4, so avg_speed_value is the first
        // view argument and share_button the last; the casts throw ClassCastException if a view
        // has another type.
        super(bindingComponent, root, (CustomTextView) bindings[7], (CustomTextView) bindings[9],
                (ImageButton) bindings[5], (CustomTextView) bindings[8], (CustomTextView) bindings[6],
                (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2],
                (ImageButton) bindings[4]);
        MaterialCardView mainView = (MaterialCardView) bindings[0];
        mainView.setTag(null);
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
