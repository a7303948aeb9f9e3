package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import de.welravel.R;
import de.welravel.helper.Speedometer;

/**
 * Binding for the speedometer layout with an ad view: the root constraint layout in slot 0, the ad
 * view in 1, the location button in 2 and the speedometer in 3.
 */
public final class SpeedometerAdBinding extends SpeedometerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public SpeedometerAdBinding(androidx.databinding.b_2 bindingComponent, View root) {
        // Four slots are collected: the root plus the three ids below.
        Object[] bindings = ViewDataBinding.u(bindingComponent, root, 4, null, viewIds);
        AdView adView = (AdView)bindings[1];
        super(bindingComponent, root, (ImageButton)bindings[2], (Speedometer)bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);

        root.setTag(R.id.dataBinding, this);
        this.s();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.v();
    }

    static {
        // These slot numbers must stay in step with the casts and the count of 4 in the
        // constructor.
        viewIds.put(R.id.ad_view, 1);
        viewIds.put(R.id.my_location_button, 2);
        viewIds.put(R.id.speedometer, 3);
    }
}
