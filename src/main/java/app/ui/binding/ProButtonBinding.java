/*
 * Binds a layout whose slot-0 view is a LinearLayout holding a single pro_button TextView, which
 * is passed to AbstractProBinding as badgeButton. It has no variables, so the dirty flags only
 * mark a pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class ProButtonBinding extends AbstractProBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.welravel.R.id.pro_button, 1);
  }

  public long mDirtyFlags = -1L;

  public ProButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: slot 0 plus slot 1 for pro_button.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass
  private ProButtonBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 1 must be a TextView or the cast throws ClassCastException.
    super(
        bindingComponent,
        root,
        (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets the root view lead back to this binding through the R.id.dataBinding tag.
    root.setTag(de.welravel.R.id.dataBinding, this);
    // Sets the flags to 1 and requests the first rebind once the field is set.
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
        // Any nonzero value, including the starting -1, means a rebind is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Only clears the flags; no view values are bound.
        mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
