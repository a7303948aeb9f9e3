/*
 * Concrete binding for the dashboard layout that finds its views once and hands them to the base
 * binding. The static table maps each view id to a slot in a 30-entry array, mapBindings fills
 * that array from the inflated view tree, and the private constructor casts each slot to its
 * widget type. Rebinding is tracked by one dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is set. No layout variables or observable fields are handled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import de.welravel.R;
import de.welravel.helper.CustomTextView;
import de.welravel.helper.Speedometer;
import de.welravel.helper.chart.RoundedBarChart;

public final class DashboardBinding extends DashboardBindingBase {

    /**
     * Maps a layout view id to its index in the bindings array; the indices run from 1 to 29
     * because index 0 holds the LinearLayout whose tag the constructor clears.
     */
    public static final SparseIntArray viewIds;
    /**
     * Nonzero while a rebind is pending; every read and write synchronizes on this binding.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.biker, 1);
        viewIds.put(R.id.image_bike, 2);
        viewIds.put(R.id.crownButton, 3);
        viewIds.put(R.id.speedometer, 4);
        viewIds.put(R.id.speedometer_arrow, 5);
        viewIds.put(R.id.text_speed, 6);
        viewIds.put(R.id.bar_chart, 7);

        viewIds.put(R.id.layout_progress, 8);
        viewIds.put(R.id.progress_bar, 9);
        viewIds.put(R.id.progress_bar_from_text, 10);
        viewIds.put(R.id.progress_bar_to_text, 11);

        viewIds.put(R.id.card_calories_layout, 12);
        viewIds.put(R.id.card_calories, 13);
        viewIds.put(R.id.calories_value_2, 14);

        viewIds.put(R.id.stat_image_1, 15);
        viewIds.put(R.id.stat_1, 16);
        viewIds.put(R.id.stat_value_1, 17);


        viewIds.put(R.id.stat_image_2, 18);
        viewIds.put(R.id.stat_2, 19);
        viewIds.put(R.id.stat_value_2, 20);


        viewIds.put(R.id.stat_image_3, 21);
        viewIds.put(R.id.stat_3, 22);
        viewIds.put(R.id.stat_value_3, 23);

        viewIds.put(R.id.stat_image_4, 24);
        viewIds.put(R.id.stat_4, 25);
        viewIds.put(R.id.stat_value_4, 26);

        viewIds.put(R.id.card_calories_layout_2, 27);
        viewIds.put(R.id.card_calories_2, 28);
        viewIds.put(R.id.calories_value_1, 29);


    }

    public DashboardBinding(DataBindingComponent component, View view) {
        // The count 30 must exceed the highest slot in viewIds, which is 29; for example
        // R.id.stat_value_3 lands in bindings[23], which becomes the third CustomTextView stat
        // value passed to the base.
        this(component, view, ViewDataBinding.mapBindings(component, view, 30, null, viewIds));
    }

    private DashboardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so changing a
        // slot or the base parameters means editing both; a non-null view of another type at a
        // slot makes its cast throw ClassCastException.
        super(component, view, (RoundedBarChart) bindings[7]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[29]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[8]
                ,  (Slider) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (Speedometer) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
                , (ImageView) bindings[15]
                , (ImageView) bindings[18]
                , (ImageView) bindings[21]
                , (ImageView) bindings[24]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[20]
                , (CustomTextView) bindings[23]
                , (CustomTextView) bindings[26]
                , (CustomTextView) bindings[6]);
        // Views that are cast but not passed on to the base binding.
        MaterialCardView caloriesCard = (MaterialCardView) bindings[13];
        MaterialCardView caloriesCard2 = (MaterialCardView) bindings[28];
        ImageButton crownButton = (ImageButton) bindings[3];
        ImageView bikeImage = (ImageView) bindings[2];
        // Starts fully dirty; the invalidateAll call below then narrows the flag to 1.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the view under R.id.dataBinding lets the data-binding library find this binding
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so executing only marks the binding clean.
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
        // requestRebind schedules a pass of executeBindings, which later resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables here, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
