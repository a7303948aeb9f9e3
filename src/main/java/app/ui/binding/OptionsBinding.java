package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.welravel.R;

public final class OptionsBinding extends AbstractListBinding {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.rv_options, 1);
    }

    public OptionsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdIndexes));
    }

    private OptionsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is absent from viewIdIndexes; the code treats it as the root and casts it to
        // FrameLayout. A layout whose root is another type fails here with a ClassCastException.
        super(component, view, (RecyclerView) bindings[1], (FrameLayout) bindings[0]);
        // containerLayout is inherited from AbstractListBinding. Its tag is cleared before this
        // binding tags the view it was given.
        containerLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
            // One bit is enough because there are no variables whose changes need separate
            // tracking.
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
