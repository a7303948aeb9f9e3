package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.welravel.R.ViewIds;

/**
 * Keeps only the view in slot 2; the RecyclerView in slot 1 is mapped but not passed to the
 * parent.
 */
public final class OnboardingGoalsBinding extends AbstractViewBinding {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(ViewIds.onboarding_goals_recyclerView, 1);
        viewIdIndexes.put(ViewIds.view, 2);
    }

    public OnboardingGoalsBinding(DataBindingComponent component, View view) {
        // Slots 0 to 2, so 3 entries.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdIndexes));
    }

    private OnboardingGoalsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(ViewIds.dataBinding, this);
        s();
    }

    @Override
    public final void o() {
        // 64-bit writes are not atomic without a lock, so o(), r() and s() all hold the same
        // monitor.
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
