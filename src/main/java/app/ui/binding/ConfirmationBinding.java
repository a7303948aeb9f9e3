package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.welravel.R;

public final class ConfirmationBinding extends ConfirmationBindingBase {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed, and the code
     * reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. The value -1 lasts only until the constructor
     * calls invalidateAll, which sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.imageView6, 1);
        viewIdIndexes.put(R.id.confirm_button, 2);
        viewIdIndexes.put(R.id.close_button, 3);
        viewIdIndexes.put(R.id.textView8, 4);
        viewIdIndexes.put(R.id.card_confirmation_code, 5);
        viewIdIndexes.put(R.id.confirmation_code_input, 6);
        viewIdIndexes.put(R.id.verify_email_description, 7);
        viewIdIndexes.put(R.id.confirmationErrorMessage, 8);
        viewIdIndexes.put(R.id.imageView5, 9);
        viewIdIndexes.put(R.id.textView12, 10);
        viewIdIndexes.put(R.id.progressBar, 11);
    }

    public ConfirmationBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIdIndexes));
    }

    private ConfirmationBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CardView) bindings[3], (AppCompatButton) bindings[2], (EditText) bindings[6], (ConstraintLayout) bindings[8], (ProgressBar) bindings[11], (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding, so
        // DataBindingUtil.getBinding can find it later from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag change on another thread is seen here.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
