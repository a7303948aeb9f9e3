/*
 * Feeds location updates into the LocationManager shadow and checks that the live MapFragment
 * redraws a ride that the bound service records in real time. The test polls the fragment's
 * polyline, current marker and speedometer until they catch up. It then opens the style sheet
 * three times: for satellite before and after a pro purchase is recorded, and for terrain. The
 * same GoogleMap object, taken once from the fragment, receives every style change, so its map
 * type shows each one.
 */
package de.welravel.fragment;

import static de.welravel.RideHost.bindRideService;
import static de.welravel.RideHost.fix;
import static de.welravel.RideHost.locationOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.OptionsBottomSheet;
import de.welravel.R;
import de.welravel.activity.ProgressActivity;
import de.welravel.helper.App;

/**
 * J7: on the live map the running ride's path grows with its fixes, the marker follows the newest fix and
 * the speedometer shows the speed; the map-style sheet, opened from the toolbar, keeps the pro styles for
 * pro users and a chosen style changes the map type and the stored setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMapTest {
    private static void idle() {
        // Advances the paused main looper's clock by 400 ms and runs whatever falls due, which
        // covers the 300 ms marker slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Waits (up to 10 s) for the ride's tick, which runs in real time, to draw a path of the given size. */
    private static void awaitPath(MapFragment map, int size) throws InterruptedException {
        // Polls at most 100 times, 100 ms apart, so about 10 s of real time; timing out does not
        // fail here, the assertions after the call do.
        for (int i = 0; i < 100 && (map.getPolyline() == null || map.getPolyline().getPoints().size() != size); i++) {
            // The ride's tick runs on a real clock, so real time must pass; idling the looper
            // afterwards delivers what the tick posted to the main thread.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(); // the marker slides to the newest point in 300 ms
    }

    /** Opens the map-style sheet from the toolbar and taps the row at the given position. */
    private static void chooseStyle(ProgressActivity activity, FragmentManager screens, int position) {
        activity.binding.buttonFunction.performClick();
        idle();
        OptionsBottomSheet sheet = (OptionsBottomSheet) screens.findFragmentByTag("MapFragment");
        RecyclerView rows = sheet.binding.recyclerViewOptions;
        // Robolectric lays out nothing by itself; without measure and layout,
        // findViewHolderForAdapterPosition returns null for every row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The assertions below show that position 1 is terrain and position 2 is satellite.
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void theRideIsDrawnOnTheMap_andTheSheetChangesTheMapStyle() throws InterruptedException {
        // Kilometres make the speedometer read km/h; removing map_mode makes the map start in the
        // normal type.
        App.Companion.getPreferences().edit().putString("distance_unit", "km").remove("map_mode").commit();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = locationOn(app);
        bindRideService(app);

        ProgressActivity activity = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        idle();
        // The card starts the ride, and the map button then makes MapFragment the nav host's
        // current screen.
        activity.binding.cardContainer.performClick();
        activity.binding.buttonMap.performClick();
        idle();
        FragmentManager screens = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager();
        assertTrue(screens.getPrimaryNavigationFragment() instanceof MapFragment);
        MapFragment map = (MapFragment) screens.getPrimaryNavigationFragment();
        GoogleMap googleMap = map.getGoogleMap();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.getMapType());

        shadowOf(locationManager).simulateLocation(fix(52.0, 100));
        shadowOf(locationManager).simulateLocation(fix(52.0009, 110));
        awaitPath(map, 2);
        assertEquals(Arrays.asList(new LatLng(52.0, 13.0), new LatLng(52.0009, 13.0)), map.getPolyline().getPoints());
        assertEquals(new LatLng(52.0009, 13.0), map.getCurrentMarker().getPosition());
        // 36 km/h is 10 m/s; the two updates lie 0.0009° of latitude apart, about 100 m, so that
        // speed means 10 s between them; 0.2 absorbs rounding.
        assertEquals(36.0f, map.binding.speedometer.getCurrentSpeed().getFirst(), 0.2f);
        shadowOf(locationManager).simulateLocation(fix(52.0018, 120));
        awaitPath(map, 3);
        assertEquals(new LatLng(52.0018, 13.0), map.getPolyline().getPoints().get(2));
        assertEquals(new LatLng(52.0018, 13.0), map.getCurrentMarker().getPosition());

        // Satellite is a pro style: a user who is not pro cannot pick it.
        chooseStyle(activity, screens, 2);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, googleMap.getMapType());
        // Once pro (the test's own purchase), it is picked, shown and stored.
        PlayStoreStandIn.recordPurchaseForTest(app, "welravel_pro");
        // Lets the recorded purchase reach the pro state before the sheet opens again.
        idle();
        chooseStyle(activity, screens, 2);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, googleMap.getMapType());
        assertEquals("satellite_map", App.Companion.getPreferences().getString("map_mode", null));
        // The route is drawn again in the new style's colours, in place of the old markers.
        int markers = map.getMarkers().size();
        // A positive count keeps the equality after the switch to terrain from passing on an empty
        // map.
        assertTrue(markers > 0);
        chooseStyle(activity, screens, 1);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, googleMap.getMapType());
        // Equal counts mean the redraw replaced the old markers instead of adding new ones beside
        // them.
        assertEquals(markers, map.getMarkers().size());
    }
}
