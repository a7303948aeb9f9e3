/*
 * Runs the ride-type picker inside the real ProgressActivity with the recording service bound,
 * first as a user who is not pro and then as a pro user. A distance goal typed in miles is read
 * back in metres from the activity's RideViewModel, and a ride started from the main card carries
 * it in BackgroundService.currentCounter. Picking another type while that ride runs goes through a
 * stop dialog before the goal dialog opens. The finally block destroys the service and replaces
 * the static counter, so that shared state starts fresh elsewhere.
 */
package de.welravel.fragment;

import static de.welravel.RideHost.bindRideService;
import static de.welravel.RideHost.locationOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.PlayStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import app.dialogs.SetGoalDialog;
import de.welravel.BackgroundService;
import de.welravel.R;
import de.welravel.RideHost;
import de.welravel.activity.ProgressActivity;
import de.welravel.helper.App;
import de.welravel.helper.Counter;
import de.welravel.helper.CounterState;
import de.welravel.helper.utils.DefaultAlertDialog;
import paywall.PaywallDialogFragment;

/**
 * J5: on the main screen's ride picker a locked type opens the paywall for a non-pro user; for a pro
 * user the goal dialog stores the goal in the ride's unit and the started ride carries it; picking
 * another type while that ride runs asks before stopping it.
 */
@RunWith(RobolectricTestRunner.class)
public class RideTypeAndGoalTest {

    @Test
    public void lockedTypesOpenThePaywallTheGoalIsStoredInMetresAndARunningRideAsksFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Miles make the goal dialog show "mi" and convert the typed number to metres.
        App.Companion.getPreferences().edit().putString("distance_unit", "mi").commit();
        locationOn(app);
        // the main screen and the picker both bind the recording service
        ServiceController<BackgroundService> service = bindRideService(app);

        // Try-with-resources closes the controller when the test ends, including after a failed
        // assertion.
        try (ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class)) {
            ProgressActivity activity = controller.setup().get();
            ShadowLooper.idleMainLooper();
            FragmentManager screen = activity.getSupportFragmentManager();
            // This count is taken before the picker opens, so an equal count later shows that the
            // picker kept no binding past its view.
            int bindings = shadowOf(app).getBoundServiceConnections().size();
            RidePickerFragment picker = openPicker(activity);

            // not pro: the locked distance card opens the paywall and asks for no goal
            assertTrue(picker.requireView().findViewById(R.id.ride_distance_card).performClick());
            ShadowLooper.idleMainLooper();
            // The paywall goes into the activity's own fragment manager under the picker's tag.
            assertTrue(screen.findFragmentByTag("RidePickerFragment") instanceof PaywallDialogFragment);
            assertNull(dialog(picker.getParentFragmentManager(), SetGoalDialog.class));

            // pro: the goal dialog asks in miles, and 5 mi is stored as 8045 m for the next ride
            PlayStoreStandIn.recordPurchaseForTest(app, "welravel_pro");
            ShadowLooper.idleMainLooper();
            assertTrue(picker.requireView().findViewById(R.id.ride_distance_card).performClick());
            ShadowLooper.idleMainLooper();
            SetGoalDialog goal = dialog(picker.getParentFragmentManager(), SetGoalDialog.class);
            View goalView = goal.requireView();
            assertEquals("mi", ((TextView) goalView.findViewById(R.id.unit)).getText().toString());
            ((EditText) goalView.findViewById(R.id.input)).setText("5");
            assertTrue(goalView.findViewById(R.id.button_confirm).performClick());
            ShadowLooper.idleMainLooper();
            // 8045 m is 5 × 1609 m.
            Counter.CounterLimit limit = new Counter.CounterLimit(Counter.RideType.DISTANCE, 8045f, false);
            assertEquals(limit, activity.getRideViewModel().counterLimit.getValue());
            // Confirming the goal also navigates back to the progress screen.
            assertEquals(R.id.progressFragment, activity.navController.getCurrentDestination().getId());
            // the picker's view released its binding of the service
            assertEquals(bindings, shadowOf(app).getBoundServiceConnections().size());
            // the ride started from the main screen's card carries that goal
            activity.binding.cardContainer.performClick();
            // currentCounter is static, so this reads the ride the bound service is running.
            Counter ride = BackgroundService.currentCounter;
            assertEquals(limit, ride.getCounterLimit());
            assertTrue(ride.getCounterState() instanceof CounterState.StateStarted);

            // another type while the ride runs: the picker asks first, and only yes stops the ride
            picker = openPicker(activity);
            assertTrue(picker.requireView().findViewById(R.id.ride_time_card).performClick());
            ShadowLooper.idleMainLooper();
            DefaultAlertDialog stop = (DefaultAlertDialog) screen.findFragmentByTag("StopRideAlertDialog");
            assertNotNull(stop);
            assertNull(dialog(picker.getParentFragmentManager(), SetGoalDialog.class));
            // Showing the dialog alone must leave the ride running.
            assertTrue(ride.getCounterState() instanceof CounterState.StateStarted);
            assertTrue(stop.requireView().findViewById(R.id.button_positive).performClick());
            ShadowLooper.idleMainLooper();
            // Only the positive button stops the ride; it also clears the stored goal and then
            // opens the goal dialog for the time type.
            assertTrue(ride.getCounterState() instanceof CounterState.StateIdle);
            assertNull(activity.getRideViewModel().counterLimit.getValue());
            assertEquals(Counter.RideType.TIME, dialog(picker.getParentFragmentManager(), SetGoalDialog.class).rideType);

            // turned while the goal dialog is open: the picker comes back, the dialog closed
            activity = controller.recreate().get();
            ShadowLooper.idleMainLooper();
            picker = (RidePickerFragment) RideHost.current(activity);
            assertNull(dialog(picker.getParentFragmentManager(), SetGoalDialog.class));
        } finally {
            service.destroy();
            // Replacing the static counter keeps this ride's state out of any later test in the
            // same JVM.
            BackgroundService.currentCounter = new Counter();
        }
    }

    /** The main screen's goal-flag button opens the picker. */
    private static RidePickerFragment openPicker(ProgressActivity activity) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(activity.binding.buttonNavigation.performClick());
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is its current destination; the cast fails if
        // the picker did not open.
        return (RidePickerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the first fragment of the given type held directly by this manager, or null; child
     * managers are not searched.
     */
    private static <T extends Fragment> T dialog(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
