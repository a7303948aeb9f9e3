/*
 * Concrete binding for a speedometer layout with an ad. The static table maps three IDs to slots 1
 * to 3, mapBindings fills four slots with the root constraint layout in slot 0, and the
 * constructor hands the location button and the speedometer to the base class. No variables are
 * declared, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import de.welravel.R;
import de.welravel.helper.Speedometer;

public final class SpeedometerAdBinding extends SpeedometerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public SpeedometerAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SpeedometerAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.my_location_button is slot 2 and R.id.speedometer is slot 3, matching the order of
        // the base constructor's parameters.
        super(bindingComponent, root, (ImageButton)bindings[2], (Speedometer)bindings[3]);
        // The ad view in slot 1 is cast but not stored, so the binding exposes no field for it.
        AdView adView = (AdView)bindings[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);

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

    static {
        viewIds.put(R.id.ad_view, 1);
        viewIds.put(R.id.my_location_button, 2);
        viewIds.put(R.id.speedometer, 3);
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
