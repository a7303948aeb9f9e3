/*
 * Binds the plan-cards layout without exposing any view fields. mapBindings still walks the tree
 * for six ids, but only slot 0 is used, to clear its tag. The dirty flags record only whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PlanCardsBinding extends AbstractBasicPlanBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six ids for slots 1 to 6; the constructor stores none of them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.welravel.R.id.guideline2, 1);
    sViewsWithIds.put(de.welravel.R.id.cardViewBasic, 2);
    sViewsWithIds.put(de.welravel.R.id.textView2, 3);
    sViewsWithIds.put(de.welravel.R.id.cardViewPro, 4);
    sViewsWithIds.put(de.welravel.R.id.textView3, 5);
    sViewsWithIds.put(de.welravel.R.id.imageView9, 6);
  }

  public long mDirtyFlags = -1L;

  public PlanCardsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the highest index, 6, plus slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass
  private PlanCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes only the component and root, so the views found in slots 1 to 6 are
    // dropped.
    super(
        bindingComponent,
        root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding for later lookup.
    root.setTag(de.welravel.R.id.dataBinding, this);
    // Sets the flags to 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // Pending from construction, when the flags are -1 and then 1, until executeBindings sets
        // them to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // A rebind here has no views to update; it only clears the flags.
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change leads to a rebind.
        return false;
    }
}
