/*
 * Concrete binding for an alert dialog held in a MaterialCardView: viewIds assigns slots 1 to 6 to
 * the icon, close button, title, description and the negative and positive buttons, mapBindings
 * fills a seven-entry array, and the constructor casts the slots and hands them to the base.
 * Rebind state is one dirty flag, set by invalidateAll and cleared by executeBindings without
 * updating views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.welravel.R;

public final class DialogAlertBinding extends ButtonsDialogBindingBase {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.alert_icon, 1);
        viewIds.put(R.id.close_button, 2);
        viewIds.put(R.id.dialog_title, 3);
        viewIds.put(R.id.dialog_description, 4);
        viewIds.put(R.id.button_negative, 5);
        viewIds.put(R.id.button_positive, 6);
    }

    public DialogAlertBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIds));
    }

    private DialogAlertBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base parameters run icon, negative, positive, close, description, title, so the
        // slots are passed as 1, 5, 6, 2, 4, 3; the description in slot 4 comes before the title
        // in slot 3.
        super(component, view, (ImageView) bindings[1]
                , (MaterialButton) bindings[5],
                (MaterialButton) bindings[6],
                (ImageButton) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        dirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
