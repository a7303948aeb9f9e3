/*
 * Records a ride through the main screen and the bound BackgroundService under Robolectric, and
 * asserts on the shared static BackgroundService.currentCounter and the colour of the record card.
 * The ride's timer ticks in real time, so awaitCard polls with sleeps and looper idles until the
 * card shows the expected colour. Location fixes are fed through the LocationManager shadow, and
 * lifecycle steps come from the ActivityController. The single test runs in order: declining to
 * turn on GPS, starting, moving, pausing, resuming, saving, a second ride, and a recreate.
 */
package de.welravel.activity;

import static de.welravel.RideHost.bindRideService;
import static de.welravel.RideHost.fix;
import static de.welravel.RideHost.locationOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dialogs.ListSelectBottomSheet;

import de.welravel.BackgroundService;
import de.welravel.R;
import de.welravel.helper.Counter;
import de.welravel.helper.CounterState;

/** J4: the main screen starts a ride, location fixes move it, its card pauses and resumes it, and after a save it records the next. */
@RunWith(RobolectricTestRunner.class)
public class RecordRideTest {
    /** Waits (up to 10 s) for the ride's timer, which runs in real time, to colour the record card. */
    private static void awaitCard(ProgressActivity activity, int color) throws InterruptedException {
        // The colour resource is resolved to an ARGB int once. The loop then polls at most 100
        // times, 100 ms apart (10 s), idling the looper after each sleep so that posted card
        // updates run. The final assert reports the mismatch if the colour never arrives.
        int expected = activity.getColor(color);
        for (int i = 0; i < 100 && activity.binding.cardContainer.getStrokeColor() != expected; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, activity.binding.cardContainer.getStrokeColor());
    }

    @Test
    public void aRideRecordsItsFixesAndPausesAndResumes() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = locationOn(app);
        // The same service instance is kept so that its pending intent can be inspected.
        BackgroundService service = bindRideService(app).get();

        ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class).setup();
        ProgressActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // the activity-recognition broadcast goes to this app only
        assertEquals(app.getPackageName(),
                shadowOf(service.getActivityRecognitionPendingIntent()).getSavedIntent().getPackage());

        // with GPS switched off, the card asks to turn it on; declining keeps the main screen open
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.binding.cardContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card click with GPS off launched an intent-sender request. It is answered with
        // RESULT_CANCELED under that request's own code, as a user declining would.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(R.id.progressFragment, activity.navController.getCurrentDestination().getId());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        activity.binding.cardContainer.performClick();
        // the ride's 500 ms tick hands the counter to the screen, which turns the card into pause
        awaitCard(activity, R.color.cl_green);
        Counter counter = BackgroundService.currentCounter;
        assertTrue(counter.getCounterState() instanceof CounterState.StateStarted);

        // The two fixes are 0.0009° of latitude apart, about 100.1 m, and the expected speed fits
        // a 10 s gap: 10.01 m/s × 3.6 ≈ 36 km/h.
        shadowOf(locationManager).simulateLocation(fix(52.0, 100));
        shadowOf(locationManager).simulateLocation(fix(52.0009, 110));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100.1, counter.getDistance(), 0.5);
        assertEquals(36.0f, counter.getSpeed(), 0.2f);

        activity.binding.cardContainer.performClick();
        // The state switches to paused as soon as the click returns, while the card's colour
        // changes only on a later tick, hence the wait.
        assertTrue(counter.getCounterState() instanceof CounterState.StatePaused);
        awaitCard(activity, R.color.cl_paused);
        activity.binding.cardContainer.performClick();
        assertTrue(counter.getCounterState() instanceof CounterState.StateStarted);

        // save: the save screen opens; Back there returns to the main screen, whose card records a second ride
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.binding.buttonRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.saveRideFragment, activity.navController.getCurrentDestination().getId());
        // Back goes through the OnBackPressedDispatcher, so it reaches the save screen's callbacks
        // before the NavController.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.progressFragment, activity.navController.getCurrentDestination().getId());
        activity.binding.cardContainer.performClick();
        awaitCard(activity, R.color.cl_green);
        // After a save, the card's next click starts a new Counter instance rather than reusing
        // the saved ride's counter.
        assertNotSame(counter, BackgroundService.currentCounter);
        assertTrue(BackgroundService.currentCounter.getCounterState() instanceof CounterState.StateStarted);

        // turned while the photo sheet is open: the ride goes on, the sheet is closed
        activity.binding.buttonPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ListSelectBottomSheet));
        // The recreate replaces the activity but not the service, so currentCounter is still in
        // the started state afterwards.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ListSelectBottomSheet));
        assertTrue(BackgroundService.currentCounter.getCounterState() instanceof CounterState.StateStarted);
    }
}
