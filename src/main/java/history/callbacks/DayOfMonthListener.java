/*
 * Implements DayListener by moving the view model's selected month to a given day of that same
 * month.
 */
package history.callbacks;

import androidx.lifecycle.u_2;

import de.welravel.fragment.history.HistoryFragment;

import java.util.Calendar;

import dayselection.DayListener;

public final class DayOfMonthListener implements DayListener {
    public final HistoryFragment fragment;

    @Override
    public final void setDayOfMonth(int dayOfMonth) {
        u_2<Calendar> selectedDate = fragment.getViewModel().selectedMonth;
        Calendar current = selectedDate.d();
        // A clone is edited so the Calendar held by selectedMonth is never changed in place, and
        // with no current value nothing happens. In a lenient calendar, day 31 in a 30-day month
        // rolls over to the 1st of the next month.
        Object clone = current != null ? current.clone() : null;
        Calendar calendar = clone instanceof Calendar ? (Calendar) clone : null;
        if (calendar != null) {
            // 5 = Calendar.DAY_OF_MONTH
            calendar.set(5, dayOfMonth);
            selectedDate.k(calendar);
        }
    }

    public DayOfMonthListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
