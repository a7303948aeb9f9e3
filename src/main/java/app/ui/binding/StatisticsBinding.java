/*
 * Abstract binding for a statistics screen: it holds summary values, previous and next month
 * cards, month and year labels, a day selector and per-metric ride lists, a no-rides layout and
 * the scrolling stats container. The constructor stores each argument in the field at the same
 * position and declares zero observable fields; a concrete subclass must supply the views and
 * implement the binding callbacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import de.welravel.helper.CustomTextView;

public abstract class StatisticsBinding extends ViewDataBinding {

    public final CustomTextView avgSpeedValue;

    public final MaterialCardView nextMonthButton;

    public final MaterialCardView previousMonthButton;

    public final TextView caloriesValue;

    public final CustomTextView totalDistanceValue;

    public final CustomTextView maxAltitudeValue;

    public final CustomTextView maxSpeedValue;

    public final CustomTextView minAltitudeValue;

    public final LinearLayout monthSelector;

    public final LinearLayout noRidesLayout;

    public final RecyclerView recyclerViewCaloriesRides;

    public final RecyclerView recyclerViewDaySelector;

    public final RecyclerView recyclerViewDistanceRides;

    public final RecyclerView recyclerViewFreeRides;

    public final RecyclerView recyclerViewTimeRides;

    public final TextView monthLabel;

    public final TextView yearLabel;

    public final NestedScrollView statsLayout;

    public final CustomTextView durationValue;

    /**
     * Fields are filled by position, whatever the parameter is called: the first argument
     * (summaryTitle) becomes avgSpeedValue, the sixth (totalTimeValue) maxAltitudeValue, the
     * eighth (totalCaloriesValue) minAltitudeValue, the twelfth (weeksRecycler)
     * recyclerViewDaySelector and the last (emptyMessage) durationValue, so all 19 views must
     * arrive in field order.
     */
    public StatisticsBinding(Object bindingComponent, View root, CustomTextView summaryTitle,
            MaterialCardView dayCard, MaterialCardView weekCard, TextView periodLabel,
            CustomTextView totalDistanceValue, CustomTextView totalTimeValue,
            CustomTextView totalAvgSpeedValue, CustomTextView totalCaloriesValue,
            LinearLayout chartContainer, LinearLayout listContainer, RecyclerView ridesRecycler,
            RecyclerView weeksRecycler, RecyclerView monthsRecycler, RecyclerView yearsRecycler,
            RecyclerView summaryRecycler, TextView dayLabel, TextView weekLabel,
            NestedScrollView scrollView, CustomTextView emptyMessage) {
        super(bindingComponent, root, 0);
        this.avgSpeedValue = summaryTitle;
        this.nextMonthButton = dayCard;
        this.previousMonthButton = weekCard;
        this.caloriesValue = periodLabel;
        this.totalDistanceValue = totalDistanceValue;
        this.maxAltitudeValue = totalTimeValue;
        this.maxSpeedValue = totalAvgSpeedValue;
        this.minAltitudeValue = totalCaloriesValue;
        this.monthSelector = chartContainer;
        this.noRidesLayout = listContainer;
        // The five RecyclerViews are filled in this order: calories rides, day selector, distance
        // rides, free rides, time rides.
        this.recyclerViewCaloriesRides = ridesRecycler;
        this.recyclerViewDaySelector = weeksRecycler;
        this.recyclerViewDistanceRides = monthsRecycler;
        this.recyclerViewFreeRides = yearsRecycler;
        this.recyclerViewTimeRides = summaryRecycler;
        this.monthLabel = dayLabel;
        this.yearLabel = weekLabel;
        this.statsLayout = scrollView;
        this.durationValue = emptyMessage;
    }

}
