/*
 * Concrete binding for the unit dialog. mapBindings fills a four-slot array: slot 0 is the tagged
 * card and slots 1 to 3 are the close, kg and lbs buttons found through the id table. It binds no
 * variables, so its only state is a dirty flag guarded by synchronizing on this instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.welravel.R;

public final class UnitDialogBinding extends UnitDialogBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_close, 1);
    sViewsWithIds.put(R.id.button_kg, 2);
    sViewsWithIds.put(R.id.button_lbs, 3);
  }

  public UnitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No included layouts are passed, only the id table, and the array is sized to four to cover
    // slots 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private UnitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageButton) bindings[1],
        (MaterialButton) bindings[2],
        (MaterialButton) bindings[3]
    );

    ((MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
