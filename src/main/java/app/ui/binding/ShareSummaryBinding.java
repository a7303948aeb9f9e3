/*
 * Concrete share-summary binding: the public constructor fills a fifteen-slot array with
 * mapBindings, and the private one casts the slots into the base fields, wraps the included
 * screenshot layout, clears the tags of the two tagged views, registers itself on the root and
 * requests a first rebind. No variables are bound, so executeBindings only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ShareSummaryBinding extends ShareSummaryBaseBinding {

    /**
     * View IDs map to slots 2 to 14; slots 0 and 1 are absent, so mapBindings fills them from
     * layout binding tags, which here hold the root ConstraintLayout and linearLayout2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(de.welravel.R.id.screenshot, 2);
        VIEW_IDS.put(de.welravel.R.id.button_back, 3);
        VIEW_IDS.put(de.welravel.R.id.dots_indicator, 4);
        VIEW_IDS.put(de.welravel.R.id.share_button, 5);
        VIEW_IDS.put(de.welravel.R.id.progressBar, 6);
        VIEW_IDS.put(de.welravel.R.id.guideline_vertical, 7);
        VIEW_IDS.put(de.welravel.R.id.linearLayout2, 8);
        VIEW_IDS.put(de.welravel.R.id.checkBoxDistance, 9);
        VIEW_IDS.put(de.welravel.R.id.checkBoxTime, 10);
        VIEW_IDS.put(de.welravel.R.id.checkBoxAvgSpeed, 11);
        VIEW_IDS.put(de.welravel.R.id.linearLayout3, 12);
        VIEW_IDS.put(de.welravel.R.id.checkBoxCalories, 13);
        VIEW_IDS.put(de.welravel.R.id.checkBoxMaxHeight, 14);
    }

    public long mDirtyFlags = -1;

    public ShareSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private ShareSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments are taken out of slot order, for example checkBoxAvgSpeed from slot 11
        // and checkBoxCalories from slot 13; a missing view gives null, and the screenshot slot is
        // then passed as null instead of being bound.
        super(bindingComponent, root,
                ((CardView) bindings[3]),
                ((CheckBox) bindings[11]),
                ((CheckBox) bindings[13]),
                ((CheckBox) bindings[9]),
                ((CheckBox) bindings[14]),
                ((CheckBox) bindings[10]),
                ((DotsIndicator) bindings[4]),
                ((LinearLayout) bindings[1]),
                ((ProgressBar) bindings[6]),
                (bindings[2] != null) ? RideDetailsContentBinding.bind((View) bindings[2]) : null,
                ((MaterialButton) bindings[5]));
        // Views without a field of their own are still type-checked
        Guideline guideline = (Guideline) bindings[7];
        LinearLayout firstRow = (LinearLayout) bindings[8];
        LinearLayout secondRow = (LinearLayout) bindings[12];
        // Clearing the binding tags set by the layout keeps them off the views once this binding
        // owns them; this is done for both tagged slots, 1 here and 0 below.
        linearLayout2.setTag(null);
        ConstraintLayout mainView = (ConstraintLayout) bindings[0];
        mainView.setTag(null);
        // Lets DataBindingUtil.getBinding return this object for the root view.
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
