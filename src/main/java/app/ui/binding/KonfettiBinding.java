package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import de.welravel.R.ViewIds;

public final class KonfettiBinding extends KonfettiBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 1 is the confetti view, the one field kept; slots 2 to 4 are mapped but unused.
        viewIdIndexes.put(ViewIds.konfettiView, 1);
        viewIdIndexes.put(ViewIds.imageView29, 2);
        viewIdIndexes.put(ViewIds.textView16, 3);
        viewIdIndexes.put(ViewIds.textView42, 4);
    }

    public KonfettiBinding(DataBindingComponent component, View view) {
        // Slots 0 to 4, so 5 entries; adding a view to the table means raising this count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdIndexes));
    }

    private KonfettiBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (KonfettiView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Lets the binding be found again from its root view.
        view.setTag(ViewIds.dataBinding, this);
        s();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        v();
    }
}
