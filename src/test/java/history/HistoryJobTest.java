/*
 * Stores four rides of different types and dates in the app's realm, then drives the history
 * destination in a bare nav host. The test uses the day strip, month buttons and range listener,
 * then shares, deletes and opens a ride card. The shown totals are worked out from the rides'
 * stored values. Durations show as mm:ss below an hour and hh:mm:ss from an hour up. Distances
 * show in km with one decimal, and calories without their fraction.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StatisticsBinding;

import de.welravel.R;
import de.welravel.fragment.history.HistoryFragment;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.Counter;
import de.welravel.helper.utils.DefaultAlertDialog;
import de.welravel.model.Ride;
import de.welravel.model.SyncOperation;

import history.callbacks.StatisticsDateListener;

import io.realm.Realm;

import rideshare.RideShareFragment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J10: rides stored on the device show on the history screen in rows by type, for the selected day, the month
 * and all time, with the totals of what is shown; a ride card shares, deletes (the store loses it and its cloud
 * delete is queued) and opens the ride.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    /**
     * The argument order is metres, milliseconds and calories; speeds of 20 and 30 and null lists
     * stand for everything else. A random uuid makes each ride a separate realm object, and the
     * ride type is stored as the enum name, which decides the ride's row.
     */
    private static Ride ride(Counter.RideType type, Calendar day, double meters, long millis, double calories) {
        Ride ride = new Ride(meters, millis, calories, 20f, 30f, null, null, 0);
        ride.realmSet$uuid(UUID.randomUUID().toString());
        ride.realmSet$rideType(type.name());
        ride.realmSet$date(day.getTime());
        return ride;
    }

    private static void idle() {
        // idleFor moves the looper's clock forward 100 ms, so delayed posts such as RecyclerView
        // layout passes also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** A value with its unit, however the two are joined. */
    private static String valueAndUnit(View view) {
        // Removing spaces makes "8.0 km" and "8.0km" compare the same.
        return text(view).replace(" ", "");
    }

    /** The first ride card of a row, laid out. */
    private static View card(RecyclerView row) {
        // Scrolling and idling lay out row 0; without this, findViewHolderForAdapterPosition can
        // return null for a row that has not been laid out.
        row.scrollToPosition(0);
        idle();
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void ridesByDayMonthAndAllTime_shareDeleteAndOpen() {
        Calendar today = Calendar.getInstance();
        Calendar otherDay = (Calendar) today.clone();
        // Picks day 2 if today is the 1st, else day 1, so otherDay is always in this month but
        // never today.
        otherDay.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Calendar lastMonth = (Calendar) today.clone();
        // One month back, so this ride counts only for all time.
        lastMonth.add(Calendar.MONTH, -1);
        Ride free = ride(Counter.RideType.FREE_RIDE, today, 5000, 600_000, 200.6);
        Ride time = ride(Counter.RideType.TIME, today, 3000, 900_000, 212.7);
        Ride distance = ride(Counter.RideType.DISTANCE, otherDay, 10_000, 1_800_000, 300.2);
        Ride calories = ride(Counter.RideType.CALORIES, lastMonth, 7000, 1_200_000, 150.9);
        Realm realm = App.Companion.getRealm();
        realm.executeTransaction(r -> {
            r.insertOrUpdate(free);
            r.insertOrUpdate(time);
            r.insertOrUpdate(distance);
            r.insertOrUpdate(calories);
        });
        // The rides are written and the realm closed before the fragment exists, so the screen
        // loads them from the store.
        realm.close();

        // The history destination of the app's navigation graph, as the bottom navigation shows it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.navigation.progress_navigation);
        // The start destination is switched to the history screen so the graph opens on it
        // directly.
        graph.setStartDestination(R.id.historyFragment2);
        navController.setGraph(graph);
        idle();
        HistoryFragment fragment = (HistoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        StatisticsBinding binding = fragment.binding;

        // Today (a day strip of the whole month, today selected): the free ride and the time ride.
        RecyclerView days = binding.recyclerViewDaySelector;
        // The strip has one cell per day of the current month.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), days.getAdapter().getItemCount());
        assertEquals(1, fragment.firstRowAdapter.getItemCount());
        assertEquals(1, fragment.secondRowAdapter.getItemCount());
        assertEquals(View.GONE, binding.recyclerViewDistanceRides.getVisibility());
        assertEquals(View.GONE, binding.recyclerViewCaloriesRides.getVisibility());
        assertEquals(View.GONE, binding.noRidesLayout.getVisibility());
        // 10 min for the free ride and 15 min for the time ride make 25:00.
        assertEquals("25:00", text(binding.durationValue));
        // 5000 m + 3000 m = 8.0 km.
        assertEquals("8.0km", valueAndUnit(binding.totalDistanceValue));
        // 200.6 + 212.7 = 413.3, shown as 413.
        assertEquals("413", text(binding.caloriesValue));

        // A tap on another day of the strip shows that day's ride.
        int position = otherDay.get(Calendar.DAY_OF_MONTH) - 1;
        days.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder cell = days.findViewHolderForAdapterPosition(position);
        assertNotNull(cell);
        cell.itemView.performClick();
        idle();
        // The free-ride row empties, and the distance row, hidden until now, shows that day's
        // single ride.
        assertEquals(0, fragment.firstRowAdapter.getItemCount());
        assertEquals(1, fragment.thirdRowAdapter.getItemCount());
        assertEquals(View.VISIBLE, binding.recyclerViewDistanceRides.getVisibility());
        // The distance ride alone gives 30 min, 10.0 km and 300.2 kcal, shown as 300.
        assertEquals("30:00", text(binding.durationValue));
        assertEquals("10.0km", valueAndUnit(binding.totalDistanceValue));
        assertEquals("300", text(binding.caloriesValue));

        // From the month's last day (later than any ride), back a month and forward again reaches this month.
        int lastDay = days.getAdapter().getItemCount() - 1;
        days.scrollToPosition(lastDay);
        idle();
        days.findViewHolderForAdapterPosition(lastDay).itemView.performClick();
        idle();
        binding.previousMonthButton.performClick();
        idle();
        binding.nextMonthButton.performClick();
        idle();
        // The month held by the view model is back to the current month after the two button
        // presses.
        assertEquals(today.get(Calendar.MONTH), fragment.getViewModel().selectedMonth.getValue().get(Calendar.MONTH));

        // The month: every ride of this month, not last month's; the day strip is hidden.
        StatisticsDateListener range = new StatisticsDateListener(fragment);
        range.onDateSelected(Constants.StatisticsDate.MONTHLY);
        idle();
        assertEquals(View.GONE, days.getVisibility());
        assertEquals(1, fragment.thirdRowAdapter.getItemCount());
        assertEquals(0, fragment.fourthRowAdapter.getItemCount());
        // This month's three rides: 10 + 15 + 30 min = 55:00, 5 + 3 + 10 km = 18.0 km, and 200.6 +
        // 212.7 + 300.2 = 713.5 kcal, shown as 713.
        assertEquals("55:00", text(binding.durationValue));
        assertEquals("18.0km", valueAndUnit(binding.totalDistanceValue));
        assertEquals("713", text(binding.caloriesValue));

        // All time: all four rides.
        range.onDateSelected(Constants.StatisticsDate.ALL_TIME);
        idle();
        assertEquals(1, fragment.fourthRowAdapter.getItemCount());
        // Adding last month's 20 min, 7 km and 150.9 kcal gives 75 min, shown as 01:15:00, plus
        // 25.0 km and 864.4 kcal, shown as 864.
        assertEquals("01:15:00", text(binding.durationValue));
        assertEquals("25.0km", valueAndUnit(binding.totalDistanceValue));
        assertEquals("864", text(binding.caloriesValue));

        // Share: the ride card's share button opens the share dialog for that ride.
        card(binding.recyclerViewFreeRides).findViewById(R.id.share_button).performClick();
        idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("HistoryFragment") instanceof RideShareFragment);
        ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("HistoryFragment")).dismissNow();

        // Delete: the time ride's delete button asks first; confirming removes it from its row, the totals and the
        // store, and queues a DELETE of that ride for the next sync.
        card(binding.recyclerViewTimeRides).findViewById(R.id.delete_button).performClick();
        idle();
        // The confirmation sits in the activity's fragment manager, not in the fragment's child
        // manager where the share dialog was found, though both use the same tag.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HistoryFragment");
        assertTrue(confirm instanceof DefaultAlertDialog);
        confirm.getDialog().findViewById(R.id.button_positive).performClick();
        idle();
        assertEquals(0, fragment.secondRowAdapter.getItemCount());
        // Removing the 15 min, 212.7 kcal time ride leaves 60 min, shown as 01:00:00, and 200.6 +
        // 300.2 + 150.9 = 651.7 kcal, shown as 651.
        assertEquals("01:00:00", text(binding.durationValue));
        assertEquals("651", text(binding.caloriesValue));
        // A new realm instance is opened so the checks read what the delete committed.
        realm = App.Companion.getRealm();
        assertEquals(3, realm.where(Ride.class).findAll().size());
        assertEquals(null, realm.where(Ride.class).equalTo("uuid", time.realmGet$uuid()).findFirst());
        List<SyncOperation> queued = realm.where(SyncOperation.class).findAll();
        assertEquals(1, queued.size());
        assertEquals(Constants.SyncOperationType.DELETE.name(), queued.get(0).getOperationType());
        assertEquals(Constants.SyncOperationTarget.RIDE.name(), queued.get(0).getTargetModel());
        assertEquals(time.realmGet$uuid(), queued.get(0).getTargetId());
        // The queued DELETE is still open, waiting for the next sync.
        assertFalse(queued.get(0).isCompleted());
        realm.close();

        // Open: a tap on a ride card shows that ride's details.
        card(binding.recyclerViewDistanceRides).performClick();
        idle();
        assertEquals(R.id.rideDetailsFragment, navController.getCurrentDestination().getId());
        // The details destination receives the ride as a Parcelable under the key "ride", and its
        // uuid ties it to the card that was tapped.
        Ride opened = navController.getCurrentBackStackEntry().getArguments().getParcelable("ride");
        assertEquals(distance.realmGet$uuid(), opened.realmGet$uuid());
    }
}
