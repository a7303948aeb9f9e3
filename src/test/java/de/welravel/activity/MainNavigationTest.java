/*
 * Drives the main screen, ProgressActivity, through Robolectric along its navigation paths and
 * checks which destination shows and how the toolbar and bottom navigation follow each change. The
 * @Before step binds the ride service and grants notification permission before any test builds an
 * activity, and each test decides whether location is on before starting. After every click, key
 * or lifecycle step the main looper is idled, so posted navigation and fragment transactions have
 * run before anything is asserted. Small helpers read the current destination id, a view's
 * visibility, the toolbar title and whether a paywall is attached, and one reaches into
 * NavController by reflection to count its destination listeners.
 */
package de.welravel.activity;

import static de.welravel.RideHost.bindRideService;
import static de.welravel.RideHost.current;
import static de.welravel.RideHost.locationOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import de.welravel.R;
import de.welravel.fragment.EnableLocationFragment;
import de.welravel.fragment.MapFragment;
import de.welravel.fragment.SettingsFragment;
import de.welravel.fragment.history.HistoryFragment;
import app.dialogs.SelectDateBottomSheet;
import de.welravel.helper.App;
import de.welravel.helper.utils.DefaultBottomSheetDialogFragment;
import paywall.PaywallDialogFragment;

/**
 * J3: the main screen's toolbar buttons and bottom navigation reach their destinations and the toolbar follows
 * each one; with location off the enable-location screen shows until location is on; a non-pro user gets the
 * paywall from the second start on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {
    private Application app;
    private LocationManager locationManager;

    @Before
    public void hostAndIdleRide() {
        // The application and its LocationManager are kept in fields so each test can switch GPS
        // through the shadow. The ride service is bound here, before any activity is built.
        app = RuntimeEnvironment.getApplication();
        locationManager = app.getSystemService(LocationManager.class);
        bindRideService(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static int destination(ProgressActivity activity) {
        // Returns the id of the NavController's current destination, which is compared against the
        // R.id destination ids. getCurrentDestination is null until a graph is set, so this is
        // only called after setup and an idle.
        return activity.navController.getCurrentDestination().getId();
    }

    private static boolean shown(View view) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
        return view.getVisibility() == View.VISIBLE;
    }

    private static String title(ProgressActivity activity) {
        return activity.binding.titleText.getText().toString();
    }

    private static boolean showsPaywall(ProgressActivity activity) {
        // Scans only the fragments attached directly to the activity's support fragment manager. A
        // paywall added as a child of another fragment would not be found.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaywallDialogFragment) return true;
        }
        return false;
    }

    /** The destination listeners on the main screen's controller, which the controller keeps to itself. */
    private static int destinationListeners(ProgressActivity activity) throws ReflectiveOperationException {
        // Reads NavController's private "impl" field, then that object's
        // "onDestinationChangedListeners" list. Both names must match the navigation library in
        // use, or getDeclaredField throws NoSuchFieldException and the test fails with it.
        Field impl = NavController.class.getDeclaredField("impl");
        impl.setAccessible(true);
        Object controller = impl.get(activity.navController);
        Field listeners = controller.getClass().getDeclaredField("onDestinationChangedListeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(controller)).size();
    }

    @Test
    public void toolbarAndBottomNavigationReachTheirScreensAndTheToolbarFollows() throws ReflectiveOperationException {
        // Location is switched on before the activity is built, so its start destination is the
        // progress screen and not the enable-location screen.
        locationOn(app);
        // try-with-resources closes the controller when the test ends, including when an assertion
        // fails.
        try (ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class)) {
            ProgressActivity activity = controller.setup().get();
            ShadowLooper.idleMainLooper();
            // This baseline listener count is taken once the first destination has settled, and it
            // is compared again after several destination changes to show that setting the toolbar
            // up does not keep adding listeners.
            int listeners = destinationListeners(activity);
            assertEquals(R.id.progressFragment, destination(activity));
            assertTrue(shown(activity.binding.bottomNavigationView));
            assertTrue(shown(activity.binding.buttonMap));
            assertTrue(shown(activity.binding.layoutStartStop));

            // map button: the map, titled, with a back button and without the bottom navigation
            assertTrue(activity.binding.buttonMap.performClick());
            // Navigation runs through posted work, so the looper is idled before reading the
            // current fragment and the toolbar.
            ShadowLooper.idleMainLooper();
            assertTrue(current(activity) instanceof MapFragment);
            assertEquals(activity.getString(R.string.map), title(activity));
            assertFalse(shown(activity.binding.bottomNavigationView));
            assertFalse(shown(activity.binding.buttonMap));
            assertTrue(shown(activity.binding.buttonNavigation));

            // the device's Back key returns to the main screen, titled with the ride type again
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            ShadowLooper.idleMainLooper();
            assertFalse(activity.isFinishing());
            assertEquals(R.id.progressFragment, destination(activity));
            assertTrue(shown(activity.binding.bottomNavigationView));
            // On the progress screen the title is the literal ride-type text, not a string
            // resource like the other screens.
            assertEquals("FREE RIDE", title(activity));

            // settings button: the settings screen, titled, with only the back button
            assertTrue(activity.binding.buttonFunction.performClick());
            ShadowLooper.idleMainLooper();
            assertTrue(current(activity) instanceof SettingsFragment);
            assertEquals(activity.getString(R.string.settings), title(activity));
            assertFalse(shown(activity.binding.buttonFunction));
            assertFalse(shown(activity.binding.layoutStartStop));
            // buttonNavigation is the toolbar's back button, shown only on the secondary screens.
            assertTrue(activity.binding.buttonNavigation.performClick());
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.progressFragment, destination(activity));

            // bottom navigation: history, titled, its item checked
            activity.binding.bottomNavigationView.setSelectedItemId(R.id.historyFragment2);
            ShadowLooper.idleMainLooper();
            assertTrue(current(activity) instanceof HistoryFragment);
            assertEquals(activity.getString(R.string.history), title(activity));
            assertTrue(shown(activity.binding.bottomNavigationView));
            assertTrue(activity.binding.bottomNavigationView.getMenu().findItem(R.id.historyFragment2).isChecked());
            // its calendar button opens the date-range sheet
            assertTrue(activity.binding.buttonFunction.performClick());
            ShadowLooper.idleMainLooper();
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectDateBottomSheet));
            // each destination change set the toolbar up again, without adding listeners
            assertEquals(listeners, destinationListeners(activity));
            // turned while the sheet is open: the history comes back, the sheet closed
            activity = controller.recreate().get();
            ShadowLooper.idleMainLooper();
            assertTrue(current(activity) instanceof HistoryFragment);
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SelectDateBottomSheet));
            activity.binding.bottomNavigationView.setSelectedItemId(R.id.progressFragment);
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.progressFragment, destination(activity));

            // info button: the battery-saving sheet, once; the info button goes
            assertTrue(shown(activity.binding.buttonInfoHolder));
            assertTrue(activity.binding.buttonInfo.performClick());
            ShadowLooper.idleMainLooper();
            // Keeps the last matching sheet, or null if none is attached.
            DefaultBottomSheetDialogFragment sheet = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DefaultBottomSheetDialogFragment) sheet = (DefaultBottomSheetDialogFragment) fragment;
            }
            // The null check comes first so that a missing sheet fails the assertion instead of
            // throwing.
            assertTrue(sheet != null && sheet.getDialog().isShowing());
            // Opening the sheet stores BATTERY_SAVING as true in the preferences. That stored flag
            // is what makes the sheet a one-time offer.
            assertTrue(App.Companion.getPreferences().getBoolean("BATTERY_SAVING", false));
        }
    }

    @Test
    public void withLocationOffTheEnableLocationScreenShowsUntilLocationIsOn() {
        // GPS is disabled before the activity is built, so the first destination chosen is the
        // enable-location screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        try (ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class)) {
            ProgressActivity activity = controller.setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(current(activity) instanceof EnableLocationFragment);
            assertEquals(activity.getString(R.string.share_location), title(activity));
            assertTrue(shown(activity.binding.toolbar));
            assertFalse(shown(activity.binding.bottomNavigationView));
            assertFalse(shown(activity.binding.layoutStartStop));
            assertFalse(shown(activity.binding.buttonFunction));

            // enable asks for the permission, whose dialog pauses the screen; then GPS is switched on while away
            current(activity).requireView().findViewById(R.id.enable_location_button).performClick();
            // The pause and resume around the grant mimic a permission dialog covering the screen.
            // With the permission granted but GPS still off, the enable-location screen must stay.
            controller.pause();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            controller.resume();
            ShadowLooper.idleMainLooper();
            assertTrue(current(activity) instanceof EnableLocationFragment);
            controller.pause();
            // Location comes on while the activity is paused, so only the following resume can
            // notice it and move to the progress screen.
            locationOn(app);
            controller.resume();
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.progressFragment, destination(activity));
            assertTrue(shown(activity.binding.bottomNavigationView));
        }
    }

    @Test
    public void aNonProUserGetsThePaywallFromTheSecondStart() {
        locationOn(app);
        // The first activity is closed before the second is built. Preferences persist between
        // them within one test, which is how the second start knows it is not the first.
        try (ActivityController<ProgressActivity> first = Robolectric.buildActivity(ProgressActivity.class)) {
            ProgressActivity activity = first.setup().get();
            ShadowLooper.idleMainLooper();
            assertFalse(showsPaywall(activity));
        }
        try (ActivityController<ProgressActivity> second = Robolectric.buildActivity(ProgressActivity.class)) {
            ProgressActivity activity = second.setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(showsPaywall(activity));
        }
    }
}
