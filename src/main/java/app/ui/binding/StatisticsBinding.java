package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import de.welravel.helper.CustomTextView;

/**
 * Statistics screen base. Its five RecyclerViews, four total values and two cards each share a
 * type, so subclasses must pass them in exactly the constructor's order or the wrong list or card
 * gets bound.
 */
public abstract class StatisticsBinding extends ViewDataBinding {

    public final CustomTextView summaryTitle;

    public final MaterialCardView dayCard;

    public final MaterialCardView weekCard;

    public final TextView periodLabel;

    public final CustomTextView totalDistanceValue;

    public final CustomTextView totalTimeValue;

    public final CustomTextView totalAvgSpeedValue;

    public final CustomTextView totalCaloriesValue;

    public final LinearLayout chartContainer;

    public final LinearLayout listContainer;

    public final RecyclerView ridesRecycler;

    public final RecyclerView weeksRecycler;

    public final RecyclerView monthsRecycler;

    public final RecyclerView yearsRecycler;

    public final RecyclerView summaryRecycler;

    public final TextView dayLabel;

    public final TextView weekLabel;

    public final NestedScrollView scrollView;

    public final CustomTextView emptyMessage;

    /**
     * Nineteen views are stored exactly as given, and none is checked for null here.
     */
    public StatisticsBinding(Object bindingComponent, View root, CustomTextView summaryTitle,
            MaterialCardView dayCard, MaterialCardView weekCard, TextView periodLabel,
            CustomTextView totalDistanceValue, CustomTextView totalTimeValue,
            CustomTextView totalAvgSpeedValue, CustomTextView totalCaloriesValue,
            LinearLayout chartContainer, LinearLayout listContainer, RecyclerView ridesRecycler,
            RecyclerView weeksRecycler, RecyclerView monthsRecycler, RecyclerView yearsRecycler,
            RecyclerView summaryRecycler, TextView dayLabel, TextView weekLabel,
            NestedScrollView scrollView, CustomTextView emptyMessage) {
        // Passes 0 as the leading argument, like the other bases except RecordingScreenBinding.
        super(0, root, bindingComponent);
        this.summaryTitle = summaryTitle;
        this.dayCard = dayCard;
        this.weekCard = weekCard;
        this.periodLabel = periodLabel;
        this.totalDistanceValue = totalDistanceValue;
        this.totalTimeValue = totalTimeValue;
        this.totalAvgSpeedValue = totalAvgSpeedValue;
        this.totalCaloriesValue = totalCaloriesValue;
        this.chartContainer = chartContainer;
        this.listContainer = listContainer;
        this.ridesRecycler = ridesRecycler;
        this.weeksRecycler = weeksRecycler;
        this.monthsRecycler = monthsRecycler;
        this.yearsRecycler = yearsRecycler;
        this.summaryRecycler = summaryRecycler;
        this.dayLabel = dayLabel;
        this.weekLabel = weekLabel;
        this.scrollView = scrollView;
        this.emptyMessage = emptyMessage;
    }

}
