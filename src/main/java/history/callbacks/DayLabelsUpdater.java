/*
 * Puts a newly observed list of marked days into the fragment's MonthAdapter and redraws the
 * adapter in full.
 */
package history.callbacks;

import de.welravel.fragment.history.HistoryFragment;

import ic.l_2;

import java.util.List;

import jc.i_2;

import dayselector.MonthAdapter;

public final class DayLabelsUpdater extends i_2 implements l_2 {
    public final HistoryFragment fragment;

    @Override
    public final Object e(Object obj) {
        List list = (List) obj;
        // A null list is ignored, so the adapter keeps its earlier markings; a non-null list is
        // stored by reference and replaces the old one.
        if (list != null) {
            MonthAdapter monthAdapter = this.fragment.dateAdapter;
            monthAdapter.getClass();
            monthAdapter.markedDays = list;
            monthAdapter.notifyDataSetChanged();
        }
        return wb.l_2.a;
    }

    public DayLabelsUpdater(HistoryFragment historyFragment) {
        super(1);
        this.fragment = historyFragment;
    }
}
