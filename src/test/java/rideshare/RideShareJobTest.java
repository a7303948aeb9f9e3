/*
 * Writes one ride to the app's Realm, shows the share dialog for its uuid on a plain
 * FragmentActivity, and advances the paused main looper so the dialog's posted work runs before
 * each check. The order matters: the unit and the ride are stored before the dialog is created,
 * and the views are read or clicked only after the first idle. The started chooser is then read
 * back from the activity's shadow.
 */
package rideshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.welravel.helper.App;
import de.welravel.helper.Counter;
import de.welravel.model.LatLngR;
import de.welravel.model.Ride;
import io.realm.Realm;
import adapters.SharePreviewAdapter;

/**
 * J11: the share dialog of a stored ride shows the map picture and the ride's photos in a pager, the stat
 * check boxes show or hide the stats on the picture, and Share hands a PNG of the picture to the share chooser.
 * Needs: App, Ride, the fragment_ride_share layout with ShareSummaryBaseBinding / RideDetailsContentBinding
 * (screenshot, screenshotArea, viewPagerRideImages, the *Info rows), item_share_image_viewholder,
 * ActionClickListener case 7 on real names (FileProvider.getUriForFile, the analytics wrapper, Timber),
 * the manifest's FileProvider "<pkg>.fileprovider" with its paths, RealmList.isValid().
 */
@RunWith(RobolectricTestRunner.class)
public class RideShareJobTest {

    /**
     * Moves the main looper's clock on by millis and runs every task due by then, delayed posts
     * included.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void picturePagerStatBoxesAndPngShare() {
        // commit() writes at once, unlike apply(), so the unit is set before the dialog formats
        // the distance.
        App.Companion.getPreferences().edit().putString("distance_unit", "km").commit();
        Ride ride = new Ride(8_000.0, 1_800_000L, 250.0, 16.0f, 27.0f, "Park", "", 0);
        // The dialog finds the ride by this key, which is handed to newInstance below.
        String uuid = UUID.randomUUID().toString();
        ride.realmSet$uuid(uuid);
        ride.realmSet$rideType(Counter.RideType.FREE_RIDE.name());
        ride.realmSet$date(new Date());
        // One photo, so the pager should hold two pages: the map picture and this one.
        ride.realmGet$images().add("content://photos/7");
        LatLngR a = new LatLngR();
        a.setLat(48.10);
        a.setLng(11.50);
        LatLngR b = new LatLngR();
        b.setLat(48.12);
        b.setLng(11.56);
        ride.getLocation_path().add(a);
        ride.getLocation_path().add(b);
        Realm realm = App.Companion.getRealm();
        // executeTransaction commits before it returns, so the ride is already stored when the
        // dialog looks it up.
        realm.executeTransaction(r -> r.insertOrUpdate(ride));
        realm.close();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RideShareFragment dialog = RideShareFragment.Companion.newInstance(uuid, false, null, de.welravel.helper.Screen.INSTANCE.getCenterPoint());
        dialog.show(activity.getSupportFragmentManager(), RideShareFragment.TAG);
        idle(4_000);

        // The map picture (or its placeholder) first, then the ride's photo.
        SharePreviewAdapter pages = (SharePreviewAdapter) dialog.getBinding().screenshot.viewPagerRideImages.getAdapter();
        assertNotNull(pages);
        assertEquals(2, pages.getItemCount());
        // The 8_000.0 given to the Ride shows as 8.0km under the km unit set at the start.
        assertEquals("8.0km", dialog.getBinding().screenshot.distanceValue.getText().toString());

        // setChecked calls the change listener only when the state changes, so checking first
        // makes the uncheck a real change whatever the initial state was.
        dialog.getBinding().checkBoxCalories.setChecked(true);
        dialog.getBinding().checkBoxCalories.setChecked(false);
        assertEquals(View.GONE, dialog.getBinding().screenshot.calorieInfo.getVisibility());
        dialog.getBinding().checkBoxCalories.setChecked(true);
        assertEquals(View.VISIBLE, dialog.getBinding().screenshot.calorieInfo.getVisibility());

        dialog.getBinding().shareButton.performClick();
        idle(200);
        // Returns the first activity the shadow recorded as started, or null if none was started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(png);
        assertTrue(png.getLastPathSegment().endsWith(".png"));
    }
}
