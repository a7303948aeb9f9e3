/*
 * Concrete binding for a weight picker layout. The static table maps two IDs to slots 1 and 2,
 * mapBindings fills three slots with the root linear layout in slot 0, and the constructor passes
 * the picker and the unit button view to the base class. Without variables, a binding pass only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.welravel.R;
import de.welravel.fragment.NumberPickerView;

public final class WeightBinding extends WeightPickerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    public WeightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private WeightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 comes from R.id.weight and slot 2 from R.id.weight_unit_button; the latter is
        // typed as a plain TextView.
        super(bindingComponent, root, (NumberPickerView)bindings[1], (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);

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

        // Schedules the binding pass through the library; hasPendingBindings reports the flag set
        // above until executeBindings clears it.
        this.requestRebind();
    }

    static {
        viewIds.put(R.id.weight, 1);
        viewIds.put(R.id.weight_unit_button, 2);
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
