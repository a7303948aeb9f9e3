/*
 * Rebuilds the History screen for a newly selected month. It fills the day strip with one entry
 * per day, picks the ride source from the current statistics range, ends the fragment's
 * initializing phase and writes the month and year labels. DAILY loads one day, or reuses saved
 * day rides once; MONTHLY loads the month; any other range shows all rides. Because initializing
 * is cleared here, DateRangeVisibilityHandler only starts reacting after this has run once.
 */
package history.callbacks;

import de.welravel.fragment.history.HistoryFragment;
import de.welravel.helper.Constants;
import de.welravel.helper.ExtentionKt;

import ic.l_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import regex.q;

import app.ui.binding.StatisticsBinding;

import viewmodel.HistoryViewModel;

import dayselector.MonthAdapter;

import settings.AppSettings;

import jc.h_2;
import jc.i_2;

import xb.n_2;

public final class MonthChangeHandler extends i_2 implements l_2 {
    public final HistoryFragment fragment;

    @Override
    public final Object e(Object obj) {
        Integer num;
        Calendar calendar = (Calendar) obj;
        if (calendar != null) {
            // 5 is Calendar.DAY_OF_MONTH, so this is the length of the month, e.g. 29 for February
            // in a leap year and 31 for March.
            int actualMaximum = calendar.getActualMaximum(5);
            AppSettings.Companion.getClass();
            List<String> firstWeekDaysOfMonth = ExtentionKt.getFirstWeekDaysOfMonth(calendar, AppSettings.Companion.getInstance().firstDayOfWeek.d());
            ArrayList dayItems = new ArrayList();
            for (int i = 0; i < actualMaximum; i++) {
                int i2 = i + 1;
                // first letter of the weekday name paired with the day number
                CharSequence charSequence = (CharSequence) n_2.F0(q.X0(firstWeekDaysOfMonth.get(i % firstWeekDaysOfMonth.size()), new String[]{" "}));
                h_2.f(charSequence, "<this>");
                // An empty name fails with NoSuchElementException instead of producing a blank
                // label.
                if (charSequence.length() != 0) {
                    num = Integer.valueOf(i2);
                    dayItems.add(new kotlin.Pair(String.valueOf(charSequence.charAt(0)), num));
                } else {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
            }
            HistoryFragment historyFragment = this.fragment;
            MonthAdapter monthAdapter = historyFragment.dateAdapter;
            monthAdapter.getClass();
            monthAdapter.days = dayItems;
            monthAdapter.notifyDataSetChanged();
            calendar.get(2);
            historyFragment.getViewModel();
            MonthAdapter selectionAdapter = historyFragment.dateAdapter;
            // Any previous selection is cleared first; only the fresh DAILY path below selects a
            // day again.
            selectionAdapter.setSelectedDay(null);
            Constants.StatisticsDate storedDate = historyFragment.getViewModel().statisticsDate.d();
            // An unset range counts as DAILY.
            Constants.StatisticsDate statisticsDate = storedDate == null ? Constants.StatisticsDate.DAILY : storedDate;
            if (statisticsDate == Constants.StatisticsDate.DAILY) {
                // restoreDay is a one-shot flag: the saved day rides are reused once and the flag
                // is cleared, so the next month change loads normally.
                if (historyFragment.getViewModel().restoreDay) {
                    historyFragment.getViewModel().rides.k(historyFragment.getViewModel().selectedDayRides());
                    historyFragment.getViewModel().restoreDay = false;
                } else {
                    historyFragment.getViewModel().loadDayRides();
                    Calendar selectedDay = historyFragment.getViewModel().selectedMonth.d();
                    if (selectedDay != null) {
                        num = Integer.valueOf(selectedDay.get(Calendar.DAY_OF_MONTH));
                        selectionAdapter.setSelectedDay(num);
                        StatisticsBinding statisticsBinding = historyFragment.binding;
                        if (statisticsBinding != null) {
                            // Adapter positions start at 0 while days start at 1, so day 15
                            // scrolls to position 14.
                            statisticsBinding.recyclerViewDaySelector.scrollToPosition(num.intValue() - 1);
                        } else {
                            h_2.l("binding");
                            throw null;
                        }
                    }
                }
            } else if (statisticsDate != Constants.StatisticsDate.MONTHLY) {
                HistoryViewModel viewModel = historyFragment.getViewModel();
                viewModel.rides.j(viewModel.allRides);
            } else {
                historyFragment.getViewModel().loadMonthRides();
            }
            // The first completed pass ends initialization; later passes leave the flag false.
            if (historyFragment.initializing) {
                historyFragment.initializing = false;
            }
            StatisticsBinding labelBinding = historyFragment.binding;
            if (labelBinding != null) {
                // Calendar.MONTH with Calendar.LONG gives the full month name in the device
                // locale, and field 1 is Calendar.YEAR.
                labelBinding.monthLabel.setText(calendar.getDisplayName(2, 2, Locale.getDefault()));
                labelBinding.yearLabel.setText(String.valueOf(calendar.get(1)));
            } else {
                h_2.l("binding");
                throw null;
            }
        }
        return wb.l_2.a;
    }

    public MonthChangeHandler(HistoryFragment historyFragment) {
        super(1);
        this.fragment = historyFragment;
    }
}
