package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import de.welravel.R;

public final class KonfettiBinding extends KonfettiBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 1 feeds the konfettiView field. Slots 2 to 4 are located by mapBindings, but no
        // field of this binding keeps them.
        viewIdIndexes.put(R.id.konfettiView, 1);
        viewIdIndexes.put(R.id.imageView29, 2);
        viewIdIndexes.put(R.id.textView16, 3);
        viewIdIndexes.put(R.id.textView42, 4);
    }

    public KonfettiBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdIndexes));
    }

    private KonfettiBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (KonfettiView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs and sets it back to 0.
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
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
