/*
 * Checks the ride service's notification handling, with the service created by Robolectric and a
 * Counter handed to it. tap follows the path a notification button takes: the receiver gets the
 * action and starts the service. Robolectric only records that start, so tap hands the recorded
 * intent to onStartCommand itself. The goal test calls onTimerTick by hand before and after
 * crossing the distance limit and reads the posted notifications.
 */
package de.welravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.welravel.helper.Counter;
import de.welravel.helper.CounterState;
import de.welravel.helper.NotificationActionReceiver;

/** J17: the ride notification's buttons act on the ride, and a reached goal raises the goal notification. */
@RunWith(RobolectricTestRunner.class)
public class RideNotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What Android does with a tap on a notification button: the receiver starts the ride service with it. */
    private void tap(BackgroundService service, String action) {
        new NotificationActionReceiver().onReceive(app, new Intent(action));
        // Takes the intent the receiver just started; it is null if the receiver started nothing,
        // and the next line would then get no action.
        Intent started = shadowOf(app).getNextStartedService();
        service.onStartCommand(started, 0, 1);
    }

    @Test
    public void pauseAndResumeButtonsActOnTheRide() {
        BackgroundService service = Robolectric.setupService(BackgroundService.class);
        Counter counter = new Counter();
        // The counter is started before the service gets it, so the pause button has a running
        // ride to act on.
        counter.getCounterState().start();
        service.startCounter(counter);
        tap(service, NotificationActionReceiver.ACTION_PAUSE);
        assertTrue(counter.getCounterState() instanceof CounterState.StatePaused);
        tap(service, NotificationActionReceiver.ACTION_RESUME);
        assertTrue(counter.getCounterState() instanceof CounterState.StateStarted);
    }

    @Test
    public void aReachedGoalIsAnnouncedOnce() {
        BackgroundService service = Robolectric.setupService(BackgroundService.class);
        Counter counter = new Counter();
        // A 1000 m distance goal; the ride starts at 0 m, below it.
        counter.setCounterLimit(new Counter.CounterLimit(Counter.RideType.DISTANCE, 1000f, false));
        counter.getCounterState().start();
        service.startCounter(counter);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        service.onTimerTick();
        // At 0 m the goal is not reached, so no notification with this id may exist yet.
        assertNull(shadowOf(notifications).getNotification(23921));
        // 1200 m is past the 1000 m goal, so the next tick must post the notification.
        counter.setDistance(1200.0);
        service.onTimerTick();
        assertNotNull(shadowOf(notifications).getNotification(23921));
        assertTrue(counter.getCounterLimit().getReached());
        // The exact class is compared, so reaching the goal must leave the ride running, not
        // paused or stopped.
        assertEquals(CounterState.StateStarted.class, counter.getCounterState().getClass());
    }
}
