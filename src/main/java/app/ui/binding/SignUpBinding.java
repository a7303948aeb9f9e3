/*
 * Binds the sign-up choice layout. mapBindings collects eleven views with ids plus the root, and
 * six of them go to AbstractSignUpBinding, including a Google SignInButton and two
 * AppCompatButtons. The binding holds no variables; its dirty flags are set at construction and by
 * invalidateAll, and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

public final class SignUpBinding extends AbstractSignUpBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven ids for slots 1 to 11; slot 0 holds the layout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.welravel.R.id.button_skip_signin, 1);
    sViewsWithIds.put(de.welravel.R.id.signup_email_button, 2);
    sViewsWithIds.put(de.welravel.R.id.google_signin_button, 3);
    sViewsWithIds.put(de.welravel.R.id.constraintLayout, 4);
    sViewsWithIds.put(de.welravel.R.id.close_button, 5);
    sViewsWithIds.put(de.welravel.R.id.imageView, 6);
    sViewsWithIds.put(de.welravel.R.id.textView3, 7);
    sViewsWithIds.put(de.welravel.R.id.imageView2, 8);
    sViewsWithIds.put(de.welravel.R.id.frameLayout, 9);
    sViewsWithIds.put(de.welravel.R.id.textView6, 10);
    sViewsWithIds.put(de.welravel.R.id.signin_option_button, 11);
  }

  public long mDirtyFlags = -1L;

  public SignUpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: the highest index, 11, plus slot 0.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // Takes the views found by a single mapBindings pass
  private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 (button_skip_signin) becomes buttonSkipSignin and slot 5 (close_button) becomes
    // closeButton. Slot 11 (signin_option_button) is passed as the signUpEmailButton argument and
    // slot 2 (signup_email_button) as signInOptionButton, so those two fields hold the views in
    // that order.
    super(
        bindingComponent,
        root,
        (Button) bindings[1],
        (CardView) bindings[5],
        (FrameLayout) bindings[9],
        (SignInButton) bindings[3],
        (AppCompatButton) bindings[11],
        (AppCompatButton) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library find this binding from the root view through the R.id.dataBinding tag.
    root.setTag(de.welravel.R.id.dataBinding, this);
    // Sets the flags to 1 and requests the first rebind once all fields exist.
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
        // Only clears the flags; no values are bound to views.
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
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }
}
