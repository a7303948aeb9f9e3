/*
 * Writes one ride to Realm, passes it as the "ride" argument to RideDetailsFragment in a plain
 * AppCompatActivity, and exercises the screen as a user who is not pro. After each edit, a fresh
 * Realm instance checks that title, difficulty and description reached the store. Dialogs are
 * found by type among the activity's fragments, and the share screen among the fragment's own
 * child fragments. Recreating the activity leaves the earlier fragment and binding stale, so the
 * later steps work on the re-fetched fragment.
 */
package de.welravel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.squareup.picasso.PicassoProvider;

import app.dialogs.RenameRideDialog;
import app.map.ImageGalleryFragment;
import app.dialogs.RideDifficultyDialog;
import app.ui.binding.IncludedLayoutBinding;
import app.ui.binding.TrackScreenBinding;
import de.welravel.RideHost;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.Counter;
import de.welravel.model.LatLngR;
import de.welravel.model.Ride;
import de.welravel.model.SyncOperation;
import io.realm.Realm;
import rideshare.RideShareFragment;

/**
 * J9: the details of a stored ride show its title and stats; for a user who is not pro the charts stay
 * blurred and the export opens the paywall; rename, difficulty and description are edited through their
 * buttons and stored; the share button opens the share dialog; the delete button removes the ride and queues its
 * deletion for sync.
 * Needs: App, Ride, the fragment_ride_details, dialog_rename_ride and dialog_ride_difficulty layouts with their
 * bindings (TrackScreenBinding, PricingRowViews, pickers.NumberPickerBinding), BillingViewModel (subscribed,
 * offerConfig), PaywallDialogFragment, RideImageAdapter, the SharedClickListener2 kind 7 handler, EqualSpacingID.
 */
@RunWith(RobolectricTestRunner.class)
public class RideDetailsJobTest {

    private static void idle() {
        // Runs the main-looper work that falls due within 200 ms of looper time, such as dialog
        // transactions and posted clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static LatLngR point(double lat, double lng) {
        LatLngR point = new LatLngR();
        point.setLat(lat);
        point.setLng(lng);
        return point;
    }

    @Test
    public void showsTheRide_editsAreStored_exportNeedsPro_shareOpensTheDialog_deleteRemovesIt()
            throws InterruptedException {
        App.Companion.getPreferences().edit().putString("distance_unit", "km").commit();
        // 12,300 m appears as "12.3" under the km unit set above; the closing 2 is the difficulty
        // the dialog later opens at.
        Ride ride = new Ride(12_300.0, 2_700_000L, 410.0, 16.4f, 31.0f, "Lake tour", "", 2);
        // The realmSet$/realmGet$ accessors set the fields directly; a random uuid lets the later
        // queries find exactly this ride.
        ride.realmSet$uuid(UUID.randomUUID().toString());
        ride.realmSet$rideType(Counter.RideType.FREE_RIDE.name());
        ride.realmSet$date(new Date());
        ride.getLocation_path().add(point(52.50, 13.40));
        ride.getLocation_path().add(point(52.52, 13.45));
        ride.realmGet$images().add("content://photos/1");
        Realm realm = App.Companion.getRealm();
        // The row stored here is the one the edit and delete steps change and query; the ride
        // object itself goes into the arguments.
        realm.executeTransaction(r -> r.insertOrUpdate(ride));
        realm.close();

        // The app shows this screen in an AppCompatActivity (ProgressActivity); the rename dialog needs one for the keyboard.
        // Android creates the manifest's providers when the app starts; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider.class, "de.welravel.com.squareup.picasso");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        RideDetailsFragment fragment = new RideDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ride", ride);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        TrackScreenBinding binding = fragment.getBinding();

        assertEquals("Lake tour", binding.unitText.getText().toString());
        // startsWith leaves the unit suffix and any further digits free.
        assertTrue(binding.distanceText.getText().toString().startsWith("12.3"));
        // Not pro: the charts are hidden behind the curtain and the export opens the paywall.
        assertEquals(View.GONE, binding.speedChart.getVisibility());
        assertEquals(View.VISIBLE, binding.speedProCurtainBlurView.getVisibility());
        // For a user who is not pro, this button opens the paywall instead of exporting.
        binding.stopButton.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof paywall.PaywallDialogFragment));

        // Rename.
        binding.btnRename.performClick();
        idle();
        RenameRideDialog rename = (RenameRideDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RenameRideDialog).findFirst().orElse(null);
        assertNotNull(rename);
        rename.getBinding().subtitleText.setText("Lake tour with Anna");
        // Typing into subtitleText and tapping titleText confirms the new name, and the details
        // title shows it at once.
        rename.getBinding().titleText.performClick();
        idle();
        assertEquals("Lake tour with Anna", binding.unitText.getText().toString());

        // Difficulty: the dialog opens for the stored "exhausting" (2), its slider at the difficulty times 50.
        binding.btnEditDifficulty.performClick();
        idle();
        RideDifficultyDialog difficulty = (RideDifficultyDialog) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof RideDifficultyDialog).findFirst().orElse(null);
        assertNotNull(difficulty);
        // Stored difficulty 2 times 50 puts the slider at 100; setting 50 means difficulty 1,
        // shown as moderate and stored as 1.
        assertEquals(100f, ((IncludedLayoutBinding) difficulty.getBinding().sliderLayout).sliderDifficulty.getValue(), 0f);
        ((IncludedLayoutBinding) difficulty.getBinding().sliderLayout).sliderDifficulty.setValue(50f);
        difficulty.getBinding().btnOk.performClick();
        idle();
        assertEquals(activity.getString(de.welravel.R.string.moderate), binding.nameText.getText().toString());

        // Description: the edit button opens the field, the second tap stores the text.
        binding.editDescIcon.performClick();
        // The first tap enables the field for typing; the second disables it and stores the text.
        assertTrue(binding.searchInput.isEnabled());
        binding.searchInput.setText("Flat, with a headwind back");
        binding.editDescIcon.performClick();
        assertFalse(binding.searchInput.isEnabled());

        // A fresh instance reads what the fragment committed, independent of the copy passed in
        // the arguments.
        realm = App.Companion.getRealm();
        Ride stored = realm.where(Ride.class).equalTo("uuid", ride.realmGet$uuid()).findFirst();
        assertEquals("Lake tour with Anna", stored.getTitle());
        assertEquals(1, stored.getDifficulty());
        assertEquals("Flat, with a headwind back", stored.getDescription());
        realm.close();

        // Share.
        binding.menuButton.performClick();
        idle();
        assertTrue(fragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RideShareFragment));

        // A photo opens the gallery; turned while it shows, the details come back with the gallery closed.
        binding.list.measure(0, 0);
        binding.list.layout(0, 0, 1000, 300);
        // The tap at adapter position 1 is on a photo row; without the measure and layout just
        // before it, no view holder would exist.
        binding.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ImageGalleryFragment));
        // Recreation destroys the old activity together with its fragment and gallery; only the
        // details fragment comes back.
        activity = controller.recreate().get();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ImageGalleryFragment));
        // The earlier fragment and its binding belong to destroyed views, so the fragment is
        // fetched again by its container and the delete button is found through its new view.
        fragment = (RideDetailsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // Delete: the ride leaves the store and its DELETE is queued for the next sync.
        fragment.requireView().findViewById(de.welravel.R.id.btn_delete).performClick();
        idle();
        realm = App.Companion.getRealm();
        assertNull(realm.where(Ride.class).equalTo("uuid", ride.realmGet$uuid()).findFirst());
        // The queued SyncOperation refers to the ride through its uuid in targetId.
        assertEquals(Constants.SyncOperationType.DELETE.name(), realm.where(SyncOperation.class)
                .equalTo("targetId", ride.realmGet$uuid()).findFirst().getOperationType());
        realm.close();

        // A GPX export still being written when the screen closes reports nothing to the closed screen.
        assertEquals(Collections.emptyList(), RideHost.exportThenLeave(fragment, controller::destroy));
    }
}
