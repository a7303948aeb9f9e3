/*
 * Feeds hand-made GPS fixes into a started Counter and reads back distance, speed, maximum speed,
 * path and calories. The fixes differ only in latitude, time and accuracy, so every distance is a
 * north-south step along one meridian. The tests show three rules: a real move adds to distance
 * and path, a slow or coarse fix adds nothing to the path, and an idle counter refuses to pause.
 */
package de.welravel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ride recording rules (J4): distance, speed and calories from a series of location fixes. */
@RunWith(RobolectricTestRunner.class)
public class CounterEngineTest {
    /**
     * Longitude stays at 13.0, so distance depends only on the latitude difference. The time is
     * set as elapsed-realtime nanoseconds, so speed is worked out from the difference between
     * these values.
     */
    private static Location fix(double latitude, long seconds, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(13.0);
        location.setAccuracy(accuracy);
        location.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        return location;
    }

    @Test
    public void fixesMoveDistanceSpeedAndCalories() {
        Counter counter = new Counter();
        // The counter must be started before it accepts fixes; see the last test for what happens
        // when it is used before start.
        counter.getCounterState().start();
        counter.getCounterState().newLocation(fix(52.0, 0, 5f));
        // 0.0009 degrees of latitude are about 100 m, ridden in 10 s: 10 m/s, 36 km/h
        counter.getCounterState().newLocation(fix(52.0009, 10, 5f));
        assertEquals(100.1, counter.getDistance(), 0.5);
        assertEquals(36.0f, counter.getSpeed(), 0.2f);
        // After a single moving segment the maximum speed is that segment's speed.
        assertEquals(counter.getSpeed(), counter.getMax_speed(), 0f);
        // The path holds both fixes, the start and the moved one.
        assertEquals(2, counter.getPath().size());
        // about 230 W for 10 s: some 2 kcal (at any stored weight)
        assertTrue(counter.getCalories() > 1 && counter.getCalories() < 5);
    }

    @Test
    public void standingStillAndCoarseFixesAddNoDistance() {
        Counter counter = new Counter();
        counter.getCounterState().start();
        counter.getCounterState().newLocation(fix(52.0, 0, 5f));
        // 10 m in 30 s is 1.2 km/h: standing still
        counter.getCounterState().newLocation(fix(52.00009, 30, 5f));
        // About 0.33 m/s, which is 1.2 km/h, is reported as speed 0.
        assertEquals(0f, counter.getSpeed(), 0f);
        // a fix with 20 m accuracy still sets the speed but adds nothing to the path
        counter.getCounterState().newLocation(fix(52.0009, 40, 20f));
        // About 90 m in 10 s gives a speed well over 2, even though the fix is too coarse to
        // count.
        assertTrue(counter.getSpeed() > 2);
        assertEquals(0.0, counter.getDistance(), 0.0);
        // Only the first fix is in the path: neither the standing-still fix nor the coarse one was
        // added.
        assertEquals(1, counter.getPath().size());
    }

    @Test(expected = IllegalStateException.class)
    public void anIdleRideCannotBePaused() {
        // pause() on a counter that was never started throws IllegalStateException.
        new Counter().getCounterState().pause();
    }
}
