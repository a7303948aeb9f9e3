/*
 * Forwards the range the user picks in SelectDateBottomSheet to the view model's statisticsDate,
 * from which MonthChangeHandler and RideDeleteDialogListener read it back.
 */
package history.callbacks;

import de.welravel.fragment.history.HistoryFragment;
import de.welravel.helper.Constants;

import app.dialogs.SelectDateBottomSheet;

import jc.h_2;

public final class StatisticsDateListener implements SelectDateBottomSheet.DateSelectionListener {
    public final HistoryFragment fragment;

    public StatisticsDateListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    @Override
    public final void onDateSelected(Constants.StatisticsDate statisticsDate) {
        h_2.f(statisticsDate, "date");
        // No comparison with the current value is made, so picking the same range passes it on
        // again.
        this.fragment.getViewModel().statisticsDate.j(statisticsDate);
    }
}
