package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.welravel.R.ViewIds;

/**
 * Binds the pricing layout: a yearly and a monthly option, each with an info card and a divider.
 */
public final class PricingBinding extends PricingBindingBase {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 5 to 14 are the yearly option and 15 to 23 the monthly one; slot 24 is the offer
        // text.
        viewIdIndexes.put(ViewIds.middle_guideline, 1);
        viewIdIndexes.put(ViewIds.bullet_point_1, 2);
        viewIdIndexes.put(ViewIds.bullet_point_2, 3);
        viewIdIndexes.put(ViewIds.bullet_point_3, 4);
        viewIdIndexes.put(ViewIds.layout_annually, 5);
        viewIdIndexes.put(ViewIds.card_info_yearly, 6);
        viewIdIndexes.put(ViewIds.checkbox_annually, 7);
        viewIdIndexes.put(ViewIds.card_info_text_yearly, 8);
        viewIdIndexes.put(ViewIds.yearly_info_divider, 9);
        viewIdIndexes.put(ViewIds.progress_bar_annual, 10);
        viewIdIndexes.put(ViewIds.container_annually, 11);
        viewIdIndexes.put(ViewIds.price_annually, 12);
        viewIdIndexes.put(ViewIds.period_annually, 13);
        viewIdIndexes.put(ViewIds.promotion_annually, 14);
        viewIdIndexes.put(ViewIds.layout_monthly, 15);
        viewIdIndexes.put(ViewIds.card_info_monthly, 16);
        viewIdIndexes.put(ViewIds.checkbox_monthly, 17);
        viewIdIndexes.put(ViewIds.card_info_text_monthly, 18);
        viewIdIndexes.put(ViewIds.monthly_info_divider, 19);
        viewIdIndexes.put(ViewIds.progress_bar_monthly, 20);
        viewIdIndexes.put(ViewIds.container_monthly, 21);
        viewIdIndexes.put(ViewIds.price_monthly, 22);
        viewIdIndexes.put(ViewIds.period_monthly, 23);
        viewIdIndexes.put(ViewIds.yearly_offer_text, 24);
    }

    public PricingBinding(DataBindingComponent component, View view) {
        // The highest slot is 24, so 25 entries; this count must grow with the table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, null, viewIdIndexes));
    }

    private PricingBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Monthly comes first here although its slots are higher: 16 and 19 are the monthly card
        // and divider, 6 and 9 the yearly ones.
        super(component, view, (FrameLayout) bindings[16], (FrameLayout) bindings[6], (View) bindings[19], (View) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(ViewIds.dataBinding, this);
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
