package de.welravel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.DashboardBindingBase;
import de.welravel.BackgroundService;
import de.welravel.R;
import de.welravel.activity.ProgressActivity;
import de.welravel.helper.App;
import de.welravel.helper.Counter;
import de.welravel.helper.Utils;
import paywall.PaywallDialogFragment;
import symenix.DistanceFragment;

/**
 * J6: a distance goal puts the distance dashboard on the main screen; the running ride's counter updates
 * reach it (progress toward the goal, speed gauge, calories), and the crown opens the paywall for a user
 * who is not pro.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDashboardTest {
    private static Location fix(double latitude, long seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(13.0);
        location.setAccuracy(5f);
        location.setTime(seconds * 1000L);
        location.setElapsedRealtimeNanos(seconds * 1_000_000_000L);
        return location;
    }

    private static long paywalls(ProgressActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaywallDialogFragment).count();
    }

    @Test
    public void aDistanceRideFillsTheDashboard_andTheCrownOpensThePaywall() throws InterruptedException {
        // The ride service keeps its counter in a static field: begin with an idle ride, whatever ran before.
        BackgroundService.currentCounter = new Counter();
        App.Companion.getPreferences().edit().putString("distance_unit", "km").commit();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BackgroundService service = Robolectric.setupService(BackgroundService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundService.class), service.onBind(null));

        ProgressActivity activity = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ride picker sets a goal of 2 km; the main screen swaps in the distance dashboard.
        activity.getRideViewModel().counterLimit.setValue(new Counter.CounterLimit(Counter.RideType.DISTANCE, 2000f, false));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment progress = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(progress instanceof ProgressFragment);
        Fragment dashboard = progress.getChildFragmentManager().findFragmentById(R.id.progress_container);
        assertTrue(dashboard instanceof DistanceFragment);
        DashboardBindingBase binding = ((DistanceFragment) dashboard).getBinding();

        activity.binding.cardContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Counter.RideType.DISTANCE, BackgroundService.currentCounter.getRideType());
        shadowOf(locationManager).simulateLocation(fix(52.0, 100));
        shadowOf(locationManager).simulateLocation(fix(52.0009, 110));
        shadowOf(locationManager).simulateLocation(fix(52.0018, 120));
        shadowOf(Looper.getMainLooper()).idle();
        Counter counter = BackgroundService.currentCounter;
        // The ride's 500 ms tick, in real time, broadcasts the counter to the dashboard.
        for (int i = 0; i < 100 && binding.slider.getValue() == 0f; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Progress toward the goal: 0.2 of 2.0 km.
        assertEquals(2.0f, binding.slider.getValueTo(), 0.001f);
        assertEquals(0.2f, binding.slider.getValue(), 0.01f);
        assertEquals("2.0 km", binding.maxLabel.getText().toString());
        assertEquals("0.2km", binding.customLabelOne.getText().toString());
        // Speed gauge: 36 km/h.
        assertEquals(36.0f, binding.speedometer.getCurrentSpeed().getFirst(), 0.2f);
        String speed = binding.customLabelFive.getText().toString();
        assertTrue(speed.endsWith("km/h"));
        assertEquals(36.0f, Float.parseFloat(speed.replace("km/h", "")), 0.2f);
        // Calories burnt so far.
        assertTrue(counter.getCalories() > 0);
        assertNotEquals("0", binding.leftLabel.getText().toString());
        assertEquals(Utils.Companion.formatCalories(counter.getCalories()), binding.leftLabel.getText().toString());
        // Live bar chart: the ride's speed samples as bars lifted 10 above the baseline, padded to 60 bars.
        List<BarEntry> bars = binding.chart.getData().getDataSets().get(0).getEntries();
        assertEquals(60, bars.size());
        assertTrue(bars.stream().anyMatch(bar -> Math.abs(bar.getY() - 46f) < 0.5f));

        // Not pro: the crown shows and opens the paywall.
        View crown = dashboard.requireView().findViewById(R.id.crownButton);
        assertEquals(View.VISIBLE, crown.getVisibility());
        assertEquals(0, paywalls(activity));
        crown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, paywalls(activity));
    }
}
