/*
 * Binds the sign-in layout. One mapBindings pass fills 15 slots, and eight of the views found are
 * cast and passed to SignInBinding, among them the email and password fields, a Google
 * SignInButton and a progress bar. It has no variables or observable fields, so the dirty flags
 * only record a pending rebind until executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

public final class SignInBindingImpl extends SignInBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen ids map to slots 1 to 14; slot 0 holds the layout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.welravel.R.id.signin_button, 1);
    sViewsWithIds.put(de.welravel.R.id.close_button, 2);
    sViewsWithIds.put(de.welravel.R.id.textView8, 3);
    sViewsWithIds.put(de.welravel.R.id.card_email_address, 4);
    sViewsWithIds.put(de.welravel.R.id.email_address, 5);
    sViewsWithIds.put(de.welravel.R.id.card_password, 6);
    sViewsWithIds.put(de.welravel.R.id.password, 7);
    sViewsWithIds.put(de.welravel.R.id.forgot_password_button, 8);
    sViewsWithIds.put(de.welravel.R.id.textView11, 9);
    sViewsWithIds.put(de.welravel.R.id.google_signin_button, 10);
    sViewsWithIds.put(de.welravel.R.id.signinErrorMessage, 11);
    sViewsWithIds.put(de.welravel.R.id.signinErrorTextView, 12);
    sViewsWithIds.put(de.welravel.R.id.imageView5, 13);
    sViewsWithIds.put(de.welravel.R.id.progressBar, 14);
  }

  public long mDirtyFlags = -1L;

  public SignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the highest index, 14, plus slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass
  private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows SignInBinding's constructor, not slot order. Slot 2 (close_button) comes
    // first as a CardView, then slots 5 (email_address), 8 (forgot_password_button), 10
    // (google_signin_button), 7 (password), 14 (progressBar) and 1 (signin_button), and last slot
    // 11 (signinErrorMessage) as a ConstraintLayout.
    super(
        bindingComponent,
        root,
        (CardView) bindings[2],
        (EditText) bindings[5],
        (AppCompatButton) bindings[8],
        (SignInButton) bindings[10],
        (EditText) bindings[7],
        (ProgressBar) bindings[14],
        (AppCompatButton) bindings[1],
        (ConstraintLayout) bindings[11]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding under R.id.dataBinding so it can be found from the root view.
    root.setTag(de.welravel.R.id.dataBinding, this);
    // Runs after the fields are set; it sets the flags to 1 and requests the first rebind.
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
        // Nonzero, including the initial -1, means a rebind is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Clearing the flags is the whole rebind; no values are pushed to views.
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
