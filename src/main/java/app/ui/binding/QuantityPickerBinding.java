/*
 * Binds a quantity-picker layout rooted in a LinearLayout with three child ids: btn_less,
 * edit_progress and btn_more. None of them is kept in a field; only slot 0 is touched, to clear
 * its tag. The dirty flags only say whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class QuantityPickerBinding extends EmptyBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three ids for slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.welravel.R.id.btn_less, 1);
    sViewsWithIds.put(de.welravel.R.id.edit_progress, 2);
    sViewsWithIds.put(de.welravel.R.id.btn_more, 3);
  }

  public long mDirtyFlags = -1L;

  public QuantityPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the highest index, 3, plus slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass
  private QuantityPickerBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // EmptyBinding receives only the component and root, so the three views found are dropped.
    super(
        bindingComponent,
        root);
    ((LinearLayout) bindings[0]).setTag(null);
    // Registers the binding on the root so the library can look it up from the view.
    root.setTag(de.welravel.R.id.dataBinding, this);
    // Marks the binding dirty with 1 and requests the first rebind.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Only clears the flags; there are no bound values.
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
        // No observed fields exist, so changes are ignored.
        return false;
    }
}
