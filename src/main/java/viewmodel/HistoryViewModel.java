/*
 * Keeps every ride in allRides and derives the shown lists from it by comparing calendar fields of
 * each ride's date with selectedMonth. loadDayRides first marks which days of the month have
 * rides, then publishes the selected day's rides; loadMonthRides publishes the whole month. Both
 * scan allRides on every call, so allRides must be filled before either runs.
 */
package viewmodel;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import de.welravel.helper.Constants;
import de.welravel.helper.utils.BasicRideStats;
import de.welravel.model.Ride;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * State of the history screen: every stored ride, the chosen range (day, month or all time) and
 * selected date, the rides of that range and their totals.
 */
public final class HistoryViewModel extends ViewModel {

    /** The range the statistics cover; null counts as DAILY. */
    public final u_2<Constants.StatisticsDate> statisticsDate = new u_2<>();

    /** The selected day (its month is the month shown in the day strip). */
    public final u_2<Calendar> selectedMonth = new u_2<>();

    public final u_2<Integer> selectedDay = new u_2<>();

    /** The rides of the chosen range. */
    public final u_2<List<Ride>> rides = new u_2<>();

    public final u_2<BasicRideStats> rideStats = new u_2<>();

    /** Days of the selected month that have rides. */
    public final u_2<List<Integer>> dayLabels = new u_2<>();

    public List<Ride> allRides = new ArrayList<>();

    public boolean restoreDay;

    /**
     * Set to true by the previous-month button before its bound check.
     */
    public boolean monthChanged;

    /** Time of the latest stored ride (now when there is none). */
    public long maxDate;

    /** Time of the earliest stored ride (now when there is none). */
    public long minDate;

    public DialogFragment rideShareDialog;

    /** The rides that started on the selected day. */
    public List<Ride> selectedDayRides() {
        return ridesIn(Calendar.DAY_OF_MONTH);
    }

    public void loadDayRides() {
        // dayLabels is refreshed before rides, and both come from the same selected month.
        markRideDays();
        rides.k(selectedDayRides());
    }

    public void loadMonthRides() {
        rides.k(ridesIn(Calendar.MONTH));
    }

    /** Rides in the same year and month as the selected date and, for DAY_OF_MONTH, on the same day. */
    private List<Ride> ridesIn(int field) {
        List<Ride> found = new ArrayList<>();
        // The selected date is read once per scan; when it is null the result is an empty list,
        // not an exception.
        Calendar selected = selectedMonth.d();
        if (selected == null) {
            return found;
        }
        // One Calendar in the default time zone is reused for every ride; setTime moves it to each
        // ride's date in turn.
        Calendar rideTime = Calendar.getInstance();
        for (Ride ride : allRides) {
            rideTime.setTime(ride.realmGet$date());
            // Year is compared as well, so the same month of another year never matches. Example:
            // with day 14 of month 5 selected, a ride on day 14 of month 5 in the same year counts
            // for DAY_OF_MONTH, while one on day 3 counts only for MONTH.
            if (rideTime.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && rideTime.get(Calendar.MONTH) == selected.get(Calendar.MONTH)
                    && (field == Calendar.MONTH
                    || rideTime.get(Calendar.DAY_OF_MONTH) == selected.get(Calendar.DAY_OF_MONTH))) {
                found.add(ride);
            }
        }
        return found;
    }

    private void markRideDays() {
        List<Integer> days = new ArrayList<>();
        Calendar rideTime = Calendar.getInstance();
        for (Ride ride : ridesIn(Calendar.MONTH)) {
            rideTime.setTime(ride.realmGet$date());
            // contains keeps each day once, so two rides on day 7 give a single 7; days stay in
            // the order their rides appear in allRides, not sorted.
            if (!days.contains(rideTime.get(Calendar.DAY_OF_MONTH))) {
                days.add(rideTime.get(Calendar.DAY_OF_MONTH));
            }
        }
        dayLabels.k(days);
    }
}
