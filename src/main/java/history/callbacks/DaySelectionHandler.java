/*
 * Moves the view model's selected month to a given day of the same month, taking the day as a
 * nullable Integer; the logic matches DayOfMonthListener, which takes a plain int.
 */
package history.callbacks;

import de.welravel.fragment.history.HistoryFragment;

import ic.l_2;

import java.util.Calendar;

import jc.i_2;

public final class DaySelectionHandler extends i_2 implements l_2 {
    public final HistoryFragment fragment;

    @Override
    public final Object e(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            int intValue = num.intValue();
            HistoryFragment historyFragment = this.fragment;
            Calendar current = historyFragment.getViewModel().selectedMonth.d();
            // A null day or a null current month changes nothing. Otherwise only the clone's day
            // is set, so selectedMonth receives a new object; for example, day 15 on a Calendar
            // set to 3 March gives 15 March.
            Object clone = current == null ? null : current.clone();
            Calendar calendar = clone instanceof Calendar ? (Calendar) clone : null;
            if (calendar != null) {
                // 5 = Calendar.DAY_OF_MONTH
                calendar.set(5, intValue);
                historyFragment.getViewModel().selectedMonth.k(calendar);
            }
        }
        return wb.l_2.a;
    }

    public DaySelectionHandler(HistoryFragment historyFragment) {
        super(1);
        this.fragment = historyFragment;
    }
}
