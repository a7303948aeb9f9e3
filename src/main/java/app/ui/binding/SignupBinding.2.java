package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.welravel.R.ViewIds;

/**
 * Binds the signup card; views reach the parent by their fixed index in the mapped array.
 */
public final class SignupBinding extends AbstractCardBinding {
    /**
     * View id to array slot; slot 0 is the root. The highest slot is 14, hence 15 entries below.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * All bits are set at the start, so r() stays true until o() clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(ViewIds.signup_button, 1);
        viewIdIndexes.put(ViewIds.close_button, 2);
        viewIdIndexes.put(ViewIds.textView8, 3);
        viewIdIndexes.put(ViewIds.card_email_address, 4);
        viewIdIndexes.put(ViewIds.email_address, 5);
        viewIdIndexes.put(ViewIds.card_password, 6);
        viewIdIndexes.put(ViewIds.password, 7);
        viewIdIndexes.put(ViewIds.textView9, 8);
        viewIdIndexes.put(ViewIds.passwordRequirementCheckIcon, 9);
        viewIdIndexes.put(ViewIds.textView10, 10);
        viewIdIndexes.put(ViewIds.progressBar, 11);
        viewIdIndexes.put(ViewIds.signupErrorMessage, 12);
        viewIdIndexes.put(ViewIds.imageView5, 13);
        viewIdIndexes.put(ViewIds.signupErrorMessageText, 14);
    }

    public SignupBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdIndexes));
    }

    private SignupBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Indices must match the table above; slots 3, 4, 6, 8, 10 and 13 are mapped but not kept.
        super(component, view, (CardView) bindings[2], (EditText) bindings[5], (EditText) bindings[7], (ImageView) bindings[9], (ProgressBar) bindings[11], (AppCompatButton) bindings[1], (ConstraintLayout) bindings[12], (TextView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(ViewIds.dataBinding, this);
        // Runs only after every field is set.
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
