/*
 * Static helpers that the main-screen tests share. They build GPS fixes and switch location on,
 * bind the ride service the way Android would, and run a GPX export into memory while the screen
 * is left. They also look up the nav host's current fragment. The class keeps no state of its own;
 * it changes the application's shadow, BackgroundService's static counter and RxJava's global
 * error handler.
 */
package de.welravel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import de.welravel.activity.ProgressActivity;
import de.welravel.helper.Counter;

/** The host's part in the tests that run the main screen: the device's location, the ride service bound as Android binds it, and the file an export is written to. */
public final class RideHost {
    private RideHost() {
    }

    /** A GPS fix 5 m accurate at the given latitude (longitude 13), taken the given seconds after boot. */
    public static Location fix(double latitude, long seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(13.0);
        location.setAccuracy(5f);
        // Both clocks use the same seconds; for example, fix(52.5, 30) has a time of 30,000 ms and
        // an elapsed time of 30,000,000,000 ns.
        location.setTime(seconds * 1000L);
        location.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        return location;
    }

    /** Location (and notifications) granted, and the device's GPS on. */
    public static LocationManager locationOn(Application app) {
        // The notification permission is granted with location, so notifications shown during a
        // ride need no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return locationManager;
    }

    /**
     * Begins from an idle ride (the service keeps its counter in a static field, whatever test ran before) and hands
     * the screens the ride service's binder when they bind.
     */
    public static ServiceController<BackgroundService> bindRideService(Application app) {
        BackgroundService.currentCounter = new Counter();
        // Only created, not started; the binder from onBind(null) is what any bindService call
        // naming this component receives.
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundService.class), service.get().onBind(null));
        return service;
    }

    /**
     * Starts a GPX export as the file picker's result does (request 1001), leaves the screen while the file is
     * written, and returns what reached RxJava's error handler: a callback into the closed screen throws there.
     */
    public static List<Throwable> exportThenLeave(Fragment screen, Runnable leave) throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // Replaces the global handler so errors from late callbacks are collected rather than
        // thrown; it is reset before returning.
        RxJavaPlugins.setErrorHandler(errors::add);
        Uri file = Uri.parse("content://de.welravel.test/ride.gpx");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The content resolver writes anything opened for this URI into the in-memory stream.
        shadowOf(screen.requireContext().getContentResolver()).registerOutputStream(file, written);
        screen.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(file));
        leave.run();
        // Waits up to 100 rounds of 20 ms, 2 s in all, for the first bytes to arrive.
        for (int i = 0; i < 100 && written.size() == 0; i++) Thread.sleep(20);
        // Running the main looper after leaving lets callbacks posted back to the closed screen
        // run, so their errors reach the handler.
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        // A missing file is added as an error, so a caller expecting an empty list also catches an
        // export that wrote nothing.
        if (written.size() == 0) errors.add(new AssertionError("no GPX file was written"));
        return errors;
    }

    /** The main screen's current destination: the nav host's primary fragment. */
    public static Fragment current(ProgressActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
