package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.welravel.R;

public final class PricingBinding extends PricingBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 4 hold a guideline and three bullet points. The annual block fills slots 5 to
        // 14, the monthly block fills slots 15 to 23, and the yearly offer text is last at 24.
        viewIdIndexes.put(R.id.middle_guideline, 1);
        viewIdIndexes.put(R.id.bullet_point_1, 2);
        viewIdIndexes.put(R.id.bullet_point_2, 3);
        viewIdIndexes.put(R.id.bullet_point_3, 4);
        viewIdIndexes.put(R.id.layout_annually, 5);
        viewIdIndexes.put(R.id.card_info_yearly, 6);
        viewIdIndexes.put(R.id.checkbox_annually, 7);
        viewIdIndexes.put(R.id.card_info_text_yearly, 8);
        viewIdIndexes.put(R.id.yearly_info_divider, 9);
        viewIdIndexes.put(R.id.progress_bar_annual, 10);
        viewIdIndexes.put(R.id.container_annually, 11);
        viewIdIndexes.put(R.id.price_annually, 12);
        viewIdIndexes.put(R.id.period_annually, 13);
        viewIdIndexes.put(R.id.promotion_annually, 14);
        viewIdIndexes.put(R.id.layout_monthly, 15);
        viewIdIndexes.put(R.id.card_info_monthly, 16);
        viewIdIndexes.put(R.id.checkbox_monthly, 17);
        viewIdIndexes.put(R.id.card_info_text_monthly, 18);
        viewIdIndexes.put(R.id.monthly_info_divider, 19);
        viewIdIndexes.put(R.id.progress_bar_monthly, 20);
        viewIdIndexes.put(R.id.container_monthly, 21);
        viewIdIndexes.put(R.id.price_monthly, 22);
        viewIdIndexes.put(R.id.period_monthly, 23);
        viewIdIndexes.put(R.id.yearly_offer_text, 24);
    }

    public PricingBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, null, viewIdIndexes));
    }

    private PricingBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 16 is card_info_monthly, 6 is card_info_yearly, 19 is monthly_info_divider and 9 is
        // yearly_info_divider. Changing the table means updating these indexes too, or the casts
        // pick up the wrong views.
        super(component, view, (FrameLayout) bindings[16], (FrameLayout) bindings[6], (View) bindings[19], (View) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
        // Refuses every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
