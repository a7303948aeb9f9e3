/*
 * Drives a Counter through its states with one state object per phase. Idle moves to Started on
 * start. Started moves to Idle on stop or to Paused on pause. Paused moves back to Started on
 * start or to Idle on stop. Each transition installs a new state object on the shared Counter, and
 * any call not listed throws IllegalStateException. Location updates are passed on to CounterUtils
 * in Started and Paused, and ignored in Idle.
 */
package de.welravel.helper;

import android.location.Location;
import android.os.SystemClock;

import java.util.Calendar;

public abstract class CounterState {
    private Counter counter;

    public CounterState(Counter counter) {
        this.counter = counter;
    }

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void newLocation(Location location);

    public final Counter getCounter() {
        return counter;
    }

    public final void setCounter(Counter counter) {
        this.counter = counter;
    }

    public static final class StateIdle extends CounterState {

        public StateIdle(Counter counter) {
            super(counter);
        }

        @Override
        public void start() {
            // Only this transition sets the date, so resuming from Paused keeps the ride's
            // original start date.
            getCounter().setDate(Calendar.getInstance().getTime());
            // elapsedRealtime is monotonic and keeps counting during deep sleep, so wall-clock
            // changes do not disturb duration math.
            getCounter().setLastStartTimeElapsedRealtime(SystemClock.elapsedRealtime());
            getCounter().setCounterState(new StateStarted(getCounter()));
        }

        @Override
        public void stop() {
            throw new IllegalStateException();
        }

        @Override
        public void pause() {
            throw new IllegalStateException();
        }

        @Override
        public void newLocation(Location location) {
            // do nothing
        }
    }

    public static final class StateStarted extends CounterState {

        public StateStarted(Counter counter) {
            super(counter);
        }

        @Override
        public void start() {
            throw new IllegalStateException();
        }

        @Override
        public void stop() {
            // The value from getDurationMillis is stored before the state changes, so the duration
            // is fixed while the counter is not running.
            getCounter().setDuration(getCounter().getDurationMillis());
            getCounter().setCounterState(new StateIdle(getCounter()));
        }

        @Override
        public void pause() {
            // Pausing stores the duration so far. The pause time itself is then left out, because
            // start in Paused resets the last start time.
            getCounter().setDuration(getCounter().getDurationMillis());
            getCounter().setCounterState(new StatePaused(getCounter()));
        }

        @Override
        public void newLocation(Location location) {
            CounterUtils.Companion.calculate(getCounter(), location);
        }
    }

    public static final class StatePaused extends CounterState {

        public StatePaused(Counter counter) {
            super(counter);
        }

        @Override
        public void start() {
            // Only the start reference is reset. The date and the stored duration carry over from
            // before the pause.
            getCounter().setLastStartTimeElapsedRealtime(SystemClock.elapsedRealtime());
            getCounter().setCounterState(new StateStarted(getCounter()));
        }

        @Override
        public void stop() {
            getCounter().setDuration(getCounter().getDurationMillis());
            getCounter().setCounterState(new StateIdle(getCounter()));
            // This clears the ride type only when stopping from Paused. Stopping from Started
            // leaves the ride type set.
            getCounter().setRideType(null);
        }

        @Override
        public void pause() {
            throw new IllegalStateException();
        }

        @Override
        public void newLocation(Location location) {
            // Locations are still processed while paused, just as they are in Started.
            CounterUtils.Companion.calculate(getCounter(), location);
        }
    }
}
