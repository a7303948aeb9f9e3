/*
 * Reacts to a newly chosen statistics range by showing or hiding the fragment's day selector and
 * month selector, then resetting the view model's selected month to the current moment. The
 * fragment's initializing flag blocks the whole reaction until MonthChangeHandler clears it, so a
 * range value seen while the screen is still being set up changes nothing. DAILY shows both
 * selectors, MONTHLY keeps only the month selector and ALL_TIME hides both. Any other value leaves
 * visibility alone but still resets the month.
 */
package history.callbacks;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import de.welravel.fragment.history.HistoryFragment;
import de.welravel.helper.Constants;
import de.welravel.helper.ExtentionKt;

import ic.l_2;

import java.util.Calendar;

import app.ui.binding.StatisticsBinding;

import jc.h_2;
import jc.i_2;

public final class DateRangeVisibilityHandler extends i_2 implements l_2 {
    /**
     * Fragment whose binding views and view model this handler reads and changes; it is fixed at
     * construction.
     */
    public final HistoryFragment fragment;

    @Override
    public final Object e(Object obj) {
        Constants.StatisticsDate statisticsDate = (Constants.StatisticsDate) obj;
        HistoryFragment historyFragment = this.fragment;
        // A null range, or a fragment still initializing, skips everything including the month
        // reset and falls straight through to the return.
        if (!historyFragment.initializing && statisticsDate != null) {
            if (statisticsDate != Constants.StatisticsDate.DAILY) {
                if (statisticsDate != Constants.StatisticsDate.MONTHLY) {
                    if (statisticsDate == Constants.StatisticsDate.ALL_TIME) {
                        StatisticsBinding daySelectorBinding = historyFragment.binding;
                        if (daySelectorBinding != null) {
                            RecyclerView daySelector = daySelectorBinding.recyclerViewDaySelector;
                            h_2.e(daySelector, "binding.recyclerViewDaySelector");
                            ExtentionKt.gone(daySelector);
                            StatisticsBinding monthSelectorBinding = historyFragment.binding;
                            if (monthSelectorBinding != null) {
                                LinearLayout monthSelector = monthSelectorBinding.monthSelector;
                                h_2.e(monthSelector, "binding.monthSelector");
                                ExtentionKt.gone(monthSelector);
                            } else {
                                // Each branch reads historyFragment.binding again before touching
                                // a view. When the binding is null, the name "binding" goes to
                                // h_2.l and, should that return, throw null raises a
                                // NullPointerException, so a missing binding never lets the method
                                // reach the month reset.
                                h_2.l("binding");
                                throw null;
                            }
                        } else {
                            h_2.l("binding");
                            throw null;
                        }
                    }
                } else {
                    StatisticsBinding daySelectorBinding = historyFragment.binding;
                    if (daySelectorBinding != null) {
                        RecyclerView daySelector = daySelectorBinding.recyclerViewDaySelector;
                        h_2.e(daySelector, "binding.recyclerViewDaySelector");
                        ExtentionKt.gone(daySelector);
                        StatisticsBinding monthSelectorBinding = historyFragment.binding;
                        if (monthSelectorBinding != null) {
                            LinearLayout monthSelector = monthSelectorBinding.monthSelector;
                            h_2.e(monthSelector, "binding.monthSelector");
                            ExtentionKt.visible(monthSelector);
                        } else {
                            h_2.l("binding");
                            throw null;
                        }
                    } else {
                        h_2.l("binding");
                        throw null;
                    }
                }
            } else {
                StatisticsBinding daySelectorBinding = historyFragment.binding;
                if (daySelectorBinding != null) {
                    RecyclerView daySelector = daySelectorBinding.recyclerViewDaySelector;
                    h_2.e(daySelector, "binding.recyclerViewDaySelector");
                    ExtentionKt.visible(daySelector);
                    StatisticsBinding monthSelectorBinding = historyFragment.binding;
                    if (monthSelectorBinding != null) {
                        LinearLayout monthSelector = monthSelectorBinding.monthSelector;
                        h_2.e(monthSelector, "binding.monthSelector");
                        ExtentionKt.visible(monthSelector);
                    } else {
                        h_2.l("binding");
                        throw null;
                    }
                } else {
                    h_2.l("binding");
                    throw null;
                }
            }
            // Reached for every non-null range once initialization is over, because a fresh
            // Calendar.getInstance() moves selectedMonth back to now; switching to ALL_TIME while
            // an older month is shown still resets it to today.
            historyFragment.getViewModel().selectedMonth.k(Calendar.getInstance());
        }
        return wb.l_2.a;
    }

    public DateRangeVisibilityHandler(HistoryFragment historyFragment) {
        super(1);
        this.fragment = historyFragment;
    }
}
