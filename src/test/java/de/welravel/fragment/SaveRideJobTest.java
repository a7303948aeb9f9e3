package de.welravel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.slider.Slider;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.RecordingScreenBinding;
import de.welravel.fragment.ridediary.SaveRideFragment;
import de.welravel.helper.App;
import de.welravel.helper.Counter;
import de.welravel.helper.CounterData;
import de.welravel.model.Ride;
import de.welravel.model.TimestampedLocation;
import io.realm.Realm;
import ride.RideViewModel;

/**
 * J8: the save screen of a finished ride shows its stats; the title, description and difficulty typed there
 * and the photo taken during the ride are stored with the ride when the user presses Back.
 * Needs: App, Ride/CounterData, the fragment_save_ride layout with RecordingScreenBinding (rideTitleInput,
 * rideDescription, sliderLayout.sliderDifficulty, distanceValue, buttonExport, closeButton, addImageButton),
 * BillingViewModel, RideImageAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveRideJobTest {

    private static TimestampedLocation point(double lat, double lng, double alt) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(alt);
        return new TimestampedLocation(location, 18f);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void backSavesTheRideWithTitleDescriptionDifficultyAndPhotos() {
        App.Companion.getPreferences().edit().putString("distance_unit", "km").commit();
        // Android creates the manifest's providers when the app starts; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider.class, "de.welravel.com.squareup.picasso");
        String uuid = UUID.randomUUID().toString();
        CounterData data = new CounterData(new Date(), Arrays.asList(point(52.50, 13.40, 34), point(52.51, 13.42, 48)),
                Counter.RideType.FREE_RIDE.getId(), 5400.0, 1_200_000L, 180.0, 16.2f, 28.5f, uuid);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A photo taken during the ride (ProgressActivity keeps it in the ride view model).
        new ViewModelProvider(activity).get(RideViewModel.class).getImages().add("content://photos/1");
        SaveRideFragment fragment = new SaveRideFragment();
        Bundle args = new Bundle();
        args.putParcelable("counter", data);
        args.putString("rideUUID", uuid);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Navigation.setViewNavController(fragment.requireView(), new NavController(activity));
        idle();

        RecordingScreenBinding binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        assertNotNull(binding);
        assertEquals("5.4km", binding.distanceValue.getText().toString());
        assertEquals("34m", binding.minAltitudeValue.getText().toString());
        assertEquals("48m", binding.maxAltitudeValue.getText().toString());
        binding.rideTitleInput.setText("Evening loop");
        binding.rideDescription.setText("Windy along the river");
        // The user drags the difficulty slider to its end: exhausting.
        Slider slider = (Slider) binding.sliderLayout.sliderDifficulty;
        slider.setValue(slider.getValueTo());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();

        Realm realm = App.Companion.getRealm();
        Ride saved = realm.where(Ride.class).equalTo("uuid", uuid).findFirst();
        assertNotNull(saved);
        assertEquals("Evening loop", saved.getTitle());
        assertEquals("Windy along the river", saved.getDescription());
        assertEquals(2, saved.getDifficulty());
        assertEquals(Arrays.asList("content://photos/1"), saved.realmGet$images());
        assertEquals(2, saved.getLocation_path().size());
        realm.close();
        // The photos were handed over to this ride, so the next ride starts without them.
        assertTrue(new ViewModelProvider(activity).get(RideViewModel.class).getImages().isEmpty());
        // A ride shorter than an hour is not offered for sharing.
        assertFalse(fragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof rideshare.RideShareFragment));
    }
}
