/*
 * Concrete binding for the new-password layout. One mapBindings pass collects the views by slot,
 * and five of them go to AbstractNewPasswordBinding. Its dirty flags only record whether a rebind
 * is pending, since it has no variables or observable fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class NewPasswordBinding extends AbstractNewPasswordBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten ids map to slots 1 to 10; the ones for text views and cards such as textView8 are
    // collected but not kept in fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.welravel.R.id.button_confirm_new_password, 1);
    sViewsWithIds.put(de.welravel.R.id.close_button, 2);
    sViewsWithIds.put(de.welravel.R.id.textView8, 3);
    sViewsWithIds.put(de.welravel.R.id.card_email_address, 4);
    sViewsWithIds.put(de.welravel.R.id.new_password, 5);
    sViewsWithIds.put(de.welravel.R.id.card_password, 6);
    sViewsWithIds.put(de.welravel.R.id.confirm_new_password, 7);
    sViewsWithIds.put(de.welravel.R.id.textView9, 8);
    sViewsWithIds.put(de.welravel.R.id.passwordRequirementCheckIcon, 9);
    sViewsWithIds.put(de.welravel.R.id.textView10, 10);
  }

  public long mDirtyFlags = -1L;

  public NewPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the highest index, 10, plus slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass
  private NewPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 7 (confirm_new_password) is passed before slot 5 (new_password) because the superclass
    // takes confirmNewPassword first. Slot 2 (close_button) is cast to CardView and slot 9
    // (passwordRequirementCheckIcon) to ImageView.
    super(
        bindingComponent,
        root,
        (AppCompatButton) bindings[1],
        (CardView) bindings[2],
        (EditText) bindings[7],
        (EditText) bindings[5],
        (ImageView) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library recover this binding from the root view through the R.id.dataBinding tag.
    root.setTag(de.welravel.R.id.dataBinding, this);
    // Must follow the field setup; it sets the flags to 1 and requests the first rebind.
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
        // True from construction until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Clearing to 0 is the whole rebind; there are no values to push into views.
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
        // Nothing observable is registered, so field changes are ignored.
        return false;
    }
}
