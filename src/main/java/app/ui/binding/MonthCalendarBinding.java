/*
 * Connects a month statistics layout to its binding. The public constructor maps twenty-one view
 * slots by id. The private constructor casts those slots and passes them to the base in a fixed
 * argument order, then registers itself on the root and marks itself dirty. Rebinding has nothing
 * to apply, because the binding takes no variables and watches no fields. The dirty-flag word only
 * records whether executeBindings has run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import de.welravel.helper.CustomTextView;

public final class MonthCalendarBinding extends StatisticsBinding {

    public static final SparseIntArray sViewsWithIds;
    // state variables
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.welravel.R.id.month_selector, 1);
        sViewsWithIds.put(de.welravel.R.id.selected_month, 2);
        sViewsWithIds.put(de.welravel.R.id.selected_year, 3);
        sViewsWithIds.put(de.welravel.R.id.button_previous_month, 4);
        sViewsWithIds.put(de.welravel.R.id.button_next_month, 5);
        sViewsWithIds.put(de.welravel.R.id.recycler_view_day_selector, 6);
        sViewsWithIds.put(de.welravel.R.id.no_rides_layout, 7);
        sViewsWithIds.put(de.welravel.R.id.stats_layout, 8);
        sViewsWithIds.put(de.welravel.R.id.time_value, 9);
        sViewsWithIds.put(de.welravel.R.id.distance_value, 10);
        sViewsWithIds.put(de.welravel.R.id.max_speed_value, 11);
        sViewsWithIds.put(de.welravel.R.id.avg_speed_value, 12);
        sViewsWithIds.put(de.welravel.R.id.min_altitude_value, 13);
        sViewsWithIds.put(de.welravel.R.id.max_altitude_value, 14);
        sViewsWithIds.put(de.welravel.R.id.card_calories, 15);
        sViewsWithIds.put(de.welravel.R.id.calories_value, 16);
        sViewsWithIds.put(de.welravel.R.id.recycler_view_free_rides, 17);
        sViewsWithIds.put(de.welravel.R.id.recycler_view_time_rides, 18);
        sViewsWithIds.put(de.welravel.R.id.recycler_view_distance_rides, 19);
        sViewsWithIds.put(de.welravel.R.id.recycler_view_calories_rides, 20);
    }

    public MonthCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: slot 0 for the root LinearLayout and slots 1 to 20 from
        // sViewsWithIds. A new id needs both a new slot number and a larger count, or mapBindings
        // has no slot to put it in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private MonthCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids rather than slot order:
        // avg_speed_value (slot 12) comes first and time_value (slot 9) comes last. Many arguments
        // share a type, so a swapped pair still compiles but binds the wrong view. Slot 15,
        // card_calories, is mapped but not passed.
        super(bindingComponent, root, (CustomTextView) bindings[12], (MaterialCardView) bindings[5],
                (MaterialCardView) bindings[4], (TextView) bindings[16], (CustomTextView) bindings[10],
                (CustomTextView) bindings[14], (CustomTextView) bindings[11], (CustomTextView) bindings[13],
                (LinearLayout) bindings[1], (LinearLayout) bindings[7], (RecyclerView) bindings[20],
                (RecyclerView) bindings[6], (RecyclerView) bindings[19], (RecyclerView) bindings[17],
                (RecyclerView) bindings[18], (TextView) bindings[2], (TextView) bindings[3],
                (NestedScrollView) bindings[8], (CustomTextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(de.welravel.R.id.dataBinding, this);
        // This runs after the field initializer, so mDirtyFlags leaves the constructor as 1 rather
        // than -1, and hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
