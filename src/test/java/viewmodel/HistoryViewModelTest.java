/*
 * Fills the model's ride list with four rides at 18:30 on nearby dates and selects 15 December
 * 2026 at 09:00. The day filter is checked first directly, then both filters through the load
 * methods, whose results are read from the LiveData after the main looper has run its queued
 * tasks.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import de.welravel.model.Ride;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The day and month of the history are calendar ranges: the same day or month of another year or month is not in them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryViewModelTest {

    /**
     * Rides fall at 18:30 and the selection at 09:00, so a match must go by calendar date, not by
     * instant.
     */
    private static Ride rideOn(int year, int month, int day) {
        Ride ride = new Ride();
        ride.realmSet$date(new GregorianCalendar(year, month, day, 18, 30).getTime());
        return ride;
    }

    @Test
    public void dayAndMonthTakeOnlyTheirOwnRides() {
        Ride selectedDay = rideOn(2026, Calendar.DECEMBER, 15);
        Ride sameDayLastYear = rideOn(2025, Calendar.DECEMBER, 15);
        Ride sameDayLastMonth = rideOn(2026, Calendar.NOVEMBER, 15);
        Ride nextDay = rideOn(2026, Calendar.DECEMBER, 16);
        HistoryViewModel model = new HistoryViewModel();
        model.allRides.addAll(Arrays.asList(sameDayLastYear, selectedDay, sameDayLastMonth, nextDay));
        model.selectedMonth.j(new GregorianCalendar(2026, Calendar.DECEMBER, 15, 9, 0));

        assertEquals(Arrays.asList(selectedDay), model.selectedDayRides());

        model.loadDayRides();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(selectedDay), model.rides.d());
        List<Integer> marked = model.dayLabels.d();
        // These are the days of December 2026 that hold a ride; the 15th of the other year and of
        // the other month add none.
        assertEquals(Arrays.asList(15, 16), marked);

        model.loadMonthRides();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(selectedDay, nextDay), model.rides.d());
    }
}
