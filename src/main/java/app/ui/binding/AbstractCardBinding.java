/*
 * Holds the views of a card-style form. The abstract ViewDataBinding base keeps eight final view
 * references, and the nested SignupBinding fills them from one mapBindings pass over the inflated
 * layout. The nested class keeps a dirty-flag word: construction marks it dirty and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No
 * binding variables or observable fields are handled, so a rebind updates no views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import de.welravel.R;

public abstract class AbstractCardBinding extends ViewDataBinding {

  public AbstractCardBinding(Object _bindingComponent, View _root, CardView cardView,
      EditText emailEditText, EditText passwordEditText, ImageView cardIcon,
      ProgressBar progressBar, AppCompatButton actionButton, ConstraintLayout rootLayout,
      TextView titleText) {
    // The trailing 0 tells ViewDataBinding there are no observable local fields to watch, which
    // fits the nested class's onFieldChange returning false.
    super(_bindingComponent, _root, 0);
    // Arguments are stored by position, so a subclass must pass views in exactly this order; for
    // example the second argument lands in emailAddress and the third in password.
    this.cardView = cardView;
    this.emailAddress = emailEditText;
    this.password = passwordEditText;
    this.cardIcon = cardIcon;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

public static final class SignupBinding extends AbstractCardBinding {
    /**
     * Maps each layout view id to its slot in the array from mapBindings; ids take slots 1 to 14
     * and slot 0 holds the layout root.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts as -1, with all bits set, so the binding counts as pending until invalidateAll
     * replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.signup_button, 1);
        viewIdIndexes.put(R.id.close_button, 2);
        viewIdIndexes.put(R.id.textView8, 3);
        viewIdIndexes.put(R.id.card_email_address, 4);
        viewIdIndexes.put(R.id.email_address, 5);
        viewIdIndexes.put(R.id.card_password, 6);
        viewIdIndexes.put(R.id.password, 7);
        viewIdIndexes.put(R.id.textView9, 8);
        viewIdIndexes.put(R.id.passwordRequirementCheckIcon, 9);
        viewIdIndexes.put(R.id.textView10, 10);
        viewIdIndexes.put(R.id.progressBar, 11);
        viewIdIndexes.put(R.id.signupErrorMessage, 12);
        viewIdIndexes.put(R.id.imageView5, 13);
        viewIdIndexes.put(R.id.signupErrorMessageText, 14);
    }

    public SignupBinding(DataBindingComponent component, View view) {
        // Asks for 15 slots, which is the highest index in viewIdIndexes (14) plus one for slot 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdIndexes));
    }

    private SignupBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Views are picked by slot, not by field name: slot 2 (close_button) becomes cardView,
        // slot 1 (signup_button) becomes actionButton, slot 12 (signupErrorMessage) becomes
        // rootLayout and slot 14 (signupErrorMessageText) becomes titleText. Each cast throws
        // ClassCastException if the layout holds a different view type there.
        super(component, view, (CardView) bindings[2], (EditText) bindings[5], (EditText) bindings[7], (ImageView) bindings[9], (ProgressBar) bindings[11], (AppCompatButton) bindings[1], (ConstraintLayout) bindings[12], (TextView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, the tag the data-binding library
        // reads to find an existing binding for a view.
        view.setTag(R.id.dataBinding, this);
        // Runs after every field is set, so the rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed into views here; clearing the flags only marks the pending rebind
            // as done.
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
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule a rebind, which ends in executeBindings clearing the
        // flags.
        requestRebind();
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returning false tells the caller the variable was not set, whatever its id.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Returning false reports that no field change needs a rebind; no local fields were
            // registered.
            return false;
        }
}
}
