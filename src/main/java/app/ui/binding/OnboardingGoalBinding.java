/*
 * Concrete onboarding goal binding: the public constructor collects five views with mapBindings,
 * and the private one casts them into the base fields, clears the root tag, registers itself on
 * the root and schedules a first rebind. It binds no variables, so rebinding only clears the dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.grantland.widget.AutofitTextView;

public final class OnboardingGoalBinding extends OnboardingGoalBaseBinding {

    /**
     * Title, checkbox, description and icon map to slots 1 to 4; slot 0 is reserved for the root
     * card, which is found by its layout tag instead of an ID.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(de.welravel.R.id.onboarding_goal_title, 1);
        VIEW_IDS.put(de.welravel.R.id.checkBox, 2);
        VIEW_IDS.put(de.welravel.R.id.onboarding_goal_description, 3);
        VIEW_IDS.put(de.welravel.R.id.onboarding_goal_icon, 4);
    }

    public long mDirtyFlags = -1;

    public OnboardingGoalBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private OnboardingGoalBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are reordered for the base constructor: 2 becomes checkBox, 0 cardView, 3
        // descriptionText, 4 iconImage and 1 titleText; a view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root,
                ((CheckBox) bindings[2]),
                ((CardView) bindings[0]),
                ((TextView) bindings[3]),
                ((ImageView) bindings[4]),
                ((AutofitTextView) bindings[1]));
        cardView.setTag(null);
        root.setTag(de.welravel.R.id.dataBinding, this);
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
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
