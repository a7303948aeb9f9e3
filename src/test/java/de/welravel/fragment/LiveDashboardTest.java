/*
 * Runs the main screen with a bound ride service and location on, then checks the dashboard that
 * ProgressFragment hosts in R.id.progress_container. One test drives the review prompt through the
 * saved-ride count, an AFTER_RIDE_DETAILS flag in the preferences and resume calls, counting
 * launches with a subclass of the Play review library's FakeReviewManager. The other sets a
 * distance goal on the ride view model, starts a ride, feeds three fixes and waits on the
 * real-time tick until the counter reaches the distance dashboard's slider, labels, gauge and
 * chart. It then checks that the crown opens the paywall.
 */
package de.welravel.fragment;

import static de.welravel.RideHost.bindRideService;
import static de.welravel.RideHost.current;
import static de.welravel.RideHost.fix;
import static de.welravel.RideHost.locationOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.map.RideFragment;
import app.ui.binding.DashboardBindingBase;
import de.welravel.BackgroundService;
import de.welravel.R;
import de.welravel.activity.ProgressActivity;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.Counter;
import de.welravel.helper.Utils;
import paywall.PaywallDialogFragment;
import symenix.DistanceFragment;

/**
 * J6: a distance goal puts the distance dashboard on the main screen; the running ride's counter updates
 * reach it (progress toward the goal, speed gauge, calories), and the crown opens the paywall for a user
 * who is not pro; a review is asked for once when the third ride is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDashboardTest {
    private static long paywalls(ProgressActivity activity) {
        // Counts only paywalls attached directly to the activity's fragment manager.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaywallDialogFragment).count();
    }

    /** Starts the main screen with location on and the ride service bound, from an idle ride. */
    private static ActivityController<ProgressActivity> startMainScreen() {
        // The distance unit is forced to km so the dashboard labels read in km whatever the locale
        // defaults are. commit makes it stored before the activity starts.
        App.Companion.getPreferences().edit().putString("distance_unit", "km").commit();
        Application app = RuntimeEnvironment.getApplication();
        locationOn(app);
        bindRideService(app);
        ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The Play review flow as the library's testing manager runs it, counting the reviews it launches. */
    private static final class CountingReviewManager extends FakeReviewManager {
        /**
         * Number of launchReviewFlow calls so far. The review flow itself still runs in the
         * superclass.
         */
        int launched;

        CountingReviewManager(Application app) {
            super(app);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            launched++;
            return super.launchReviewFlow(activity, info);
        }
    }

    @Test
    public void aReviewIsAskedForOnceWhenTheThirdRideIsSaved() {
        ActivityController<ProgressActivity> controller = startMainScreen();
        ProgressActivity activity = controller.get();
        Fragment progress = current(activity);
        RideFragment dashboard = (RideFragment) progress.getChildFragmentManager().findFragmentById(R.id.progress_container);
        CountingReviewManager reviews = new CountingReviewManager(RuntimeEnvironment.getApplication());
        // The counting manager is injected into the dashboard after it exists and before any
        // resume, so each review request reaches it.
        dashboard.setReviewManager(reviews);
        String afterSave = Constants.AppReviewCondition.AFTER_RIDE_DETAILS.name();

        // the save screen leaves the flag; with two rides saved no review is asked for
        App.Companion.getPreferences().edit().putInt("TOTAL_RIDES_CREATED", 2).putBoolean(afterSave, true).commit();
        // pause then resume makes the dashboard look at the flag and the ride count again. With
        // only 2 rides, no review may launch.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reviews.launched);

        // the third saved ride asks, once
        App.Companion.getPreferences().edit().putInt("TOTAL_RIDES_CREATED", 3).putBoolean(afterSave, true).commit();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A second resume with the count still at 3 must not ask again, so exactly one launch is
        // recorded.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reviews.launched);
    }

    @Test
    public void aDistanceRideFillsTheDashboard_andTheCrownOpensThePaywall() throws InterruptedException {
        ProgressActivity activity = startMainScreen().get();
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        // The ride picker sets a goal of 2 km; the main screen swaps in the distance dashboard.
        activity.getRideViewModel().counterLimit.setValue(new Counter.CounterLimit(Counter.RideType.DISTANCE, 2000f, false));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment progress = current(activity);
        assertTrue(progress instanceof ProgressFragment);
        Fragment dashboard = progress.getChildFragmentManager().findFragmentById(R.id.progress_container);
        assertTrue(dashboard instanceof DistanceFragment);
        DashboardBindingBase binding = ((DistanceFragment) dashboard).getBinding();

        activity.binding.cardContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Counter.RideType.DISTANCE, BackgroundService.currentCounter.getRideType());
        shadowOf(locationManager).simulateLocation(fix(52.0, 100));
        shadowOf(locationManager).simulateLocation(fix(52.0009, 110));
        // The three fixes are each 0.0009° of latitude apart, about 200.2 m in all, which is 0.2
        // of the 2 km goal, at about 36 km/h.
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
        // its label, cleared with null as any text view is, shows nothing
        binding.customLabelOne.setText(null);
        assertEquals("", binding.customLabelOne.getText().toString());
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
        // A 36 km/h sample lifted by 10 gives a bar of about 46.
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
