package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

import de.welravel.R.ViewIds;

public final class PrivacyConsentBinding extends PrivacyConsentBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Bullet views take slots 1 to 6 and the consent text slot 7; the root is slot 0.
        viewIdIndexes.put(ViewIds.bulletpoint1image, 1);
        viewIdIndexes.put(ViewIds.bulletpoint1, 2);
        viewIdIndexes.put(ViewIds.bulletpoint2image, 3);
        viewIdIndexes.put(ViewIds.bulletpoint2, 4);
        viewIdIndexes.put(ViewIds.bulletpoint3image, 5);
        viewIdIndexes.put(ViewIds.bulletpoint3, 6);
        viewIdIndexes.put(ViewIds.privacy_consent, 7);
    }

    public PrivacyConsentBinding(DataBindingComponent component, View view) {
        // The highest slot is 7, so 8 entries.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdIndexes));
    }

    private PrivacyConsentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Only slot 7 is kept; slots 1 to 6 are mapped and then dropped.
        super(component, view, (AutofitTextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(ViewIds.dataBinding, this);
        // Sets the flag only after every field is assigned.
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
