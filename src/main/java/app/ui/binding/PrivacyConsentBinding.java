package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

import de.welravel.R;

public final class PrivacyConsentBinding extends PrivacyConsentBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Three bullet points, each an image followed by its text, fill slots 1 to 6. Only the
        // privacy_consent view in slot 7 is kept by a field.
        viewIdIndexes.put(R.id.bulletpoint1image, 1);
        viewIdIndexes.put(R.id.bulletpoint1, 2);
        viewIdIndexes.put(R.id.bulletpoint2image, 3);
        viewIdIndexes.put(R.id.bulletpoint2, 4);
        viewIdIndexes.put(R.id.bulletpoint3image, 5);
        viewIdIndexes.put(R.id.bulletpoint3, 6);
        viewIdIndexes.put(R.id.privacy_consent, 7);
    }

    public PrivacyConsentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdIndexes));
    }

    private PrivacyConsentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 7 must be an AutofitTextView, or the cast fails while the binding is being built.
        super(component, view, (AutofitTextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll sets dirtyFlags to 1 and calls requestRebind, so the first executeBindings
        // clears it to 0.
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
            // Any nonzero value, including the starting -1, counts as pending.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
