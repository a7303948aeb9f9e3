/*
 * Concrete binding for a day cell: mapBindings fills a three-entry array in which slot 0 is the
 * MaterialCardView and slots 1 and 2 are the day letter and day number, and the constructor casts
 * them and passes them to the base. One dirty flag is set by invalidateAll and cleared by
 * executeBindings without updating views; no variables or observable fields are handled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.welravel.R;

public final class DayItemBinding extends DayBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.day_letter, 1);
        viewIds.put(R.id.day_number, 2);
    }

    public DayItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    private DayItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialCardView) bindings[0], (TextView)
                bindings[1], (TextView)
                bindings[2]);

        dirtyFlags = -1L;
        // Slot 0, the card, has no entry in viewIds; its layout tag is cleared and the binding is
        // stored on the view under R.id.dataBinding instead.
        card.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
