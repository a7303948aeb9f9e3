/*
 * Opens SaveRideFragment in a plain FragmentActivity, with a CounterData and a uuid as arguments,
 * and checks what the screen shows and stores. The first test fills in the form and adds one photo
 * through the activity-scoped RideViewModel and one through the fragment's own
 * RideDetailsViewModel. It then presses Back and reads the saved Ride from Realm. The second test
 * feeds a ride with constant speed and height under the mile unit, checks the converted chart
 * values and time labels, and checks that one share event opens exactly one share dialog.
 */
package de.welravel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateFormat;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.mikephil.charting.data.LineData;
import com.google.android.material.slider.Slider;
import com.squareup.picasso.PicassoProvider;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.RecordingScreenBinding;
import de.welravel.RideHost;
import de.welravel.fragment.ridediary.SaveRideFragment;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.Counter;
import de.welravel.helper.CounterData;
import de.welravel.model.Ride;
import de.welravel.model.TimestampedLocation;
import io.realm.Realm;
import ride.RideViewModel;
import viewmodel.RideDetailsViewModel;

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
        // The altitude set here is what the min and max values and the height chart read.
        return new TimestampedLocation(location, 18f);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static SaveRideFragment open(FragmentActivity activity, CounterData data, String uuid) {
        SaveRideFragment fragment = new SaveRideFragment();
        Bundle args = new Bundle();
        args.putParcelable("counter", data);
        args.putString("rideUUID", uuid);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Navigation looks up a controller through the view; a fragment added outside a nav host
        // has none without this line.
        Navigation.setViewNavController(fragment.requireView(), new NavController(activity));
        idle();
        return fragment;
    }

    @Test
    public void backSavesTheRideWithTitleDescriptionDifficultyAndPhotos() throws InterruptedException {
        App.Companion.getPreferences().edit().putString("distance_unit", "km").commit();
        // Android creates the manifest's providers when the app starts; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider.class, "de.welravel.com.squareup.picasso");
        String uuid = UUID.randomUUID().toString();
        // 5400.0 m reads as 5.4km; 1,200,000 ms is 20 minutes, under the hour a ride needs for
        // sharing; the path's altitudes 34 and 48 give the min and max.
        CounterData data = new CounterData(new Date(), Arrays.asList(point(52.50, 13.40, 34), point(52.51, 13.42, 48)),
                Counter.RideType.FREE_RIDE.getId(), 5400.0, 1_200_000L, 180.0, 16.2f, 28.5f, uuid);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A photo taken during the ride (ProgressActivity keeps it in the ride view model).
        new ViewModelProvider(activity).get(RideViewModel.class).getImages().add("content://photos/1");
        // The photo added to the activity's RideViewModel before opening must be taken over by the
        // fragment when it saves, and then cleared from that list.
        SaveRideFragment fragment = open(activity, data, uuid);

        RecordingScreenBinding binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        assertNotNull(binding);
        assertEquals("5.4km", binding.distanceValue.getText().toString());
        assertEquals("34m", binding.minAltitudeValue.getText().toString());
        assertEquals("48m", binding.maxAltitudeValue.getText().toString());
        binding.rideTitleInput.setText("Evening loop");
        binding.rideDescription.setText("Windy along the river");
        // The user drags the difficulty slider to its end: exhausting.
        Slider slider = (Slider) binding.sliderLayout.sliderDifficulty;
        // valueTo is the slider's top, which is stored as difficulty 2.
        slider.setValue(slider.getValueTo());
        // A photo picked on this screen (the picker's result joins the screen's list) stays when the pro
        // state is checked again.
        RideDetailsViewModel screen = new ViewModelProvider(fragment).get(RideDetailsViewModel.class);
        // A new list is set instead of changing the old one in place, so LiveData observers see
        // the change; this assumes the screen already holds a non-null list.
        List<Uri> photos = new ArrayList<>(screen.images.getValue());
        photos.add(Uri.parse("content://photos/2"));
        screen.images.setValue(photos);
        // The event makes the screen check the pro state again, and the photo added above must
        // survive that.
        EventBus.getDefault().post(Constants.ProgressEvent.FORCE_CHECK_PRO_UI);

        // Back triggers the save that the assertions below read from Realm.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();

        Realm realm = App.Companion.getRealm();
        Ride saved = realm.where(Ride.class).equalTo("uuid", uuid).findFirst();
        assertNotNull(saved);
        assertEquals("Evening loop", saved.getTitle());
        assertEquals("Windy along the river", saved.getDescription());
        assertEquals(2, saved.getDifficulty());
        // The ride's own photo comes before the one picked on this screen.
        assertEquals(Arrays.asList("content://photos/1", "content://photos/2"), saved.realmGet$images());
        assertEquals(2, saved.getLocation_path().size());
        realm.close();
        // The photos were handed over to this ride, so the next ride starts without them.
        assertTrue(new ViewModelProvider(activity).get(RideViewModel.class).getImages().isEmpty());
        // A ride shorter than an hour is not offered for sharing.
        assertFalse(fragment.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof rideshare.RideShareFragment));

        // A GPX export still being written when the screen closes reports nothing to the closed screen.
        assertEquals(Collections.emptyList(), RideHost.exportThenLeave(fragment,
                () -> activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow()));
    }

    @Test
    public void theChartsShowTheRideInMilesAndFeet_andTheShareButtonOpensOneShareDialogForARideOverAnHour() {
        // 18 km/h is 11.18 mph (18 ÷ 1.609344), and 100 m is 328 ft (100 × 3.28084 = 328.08, shown
        // rounded); the chart's minimum and maximum must both equal these values.
        App.Companion.getPreferences().edit().putString("distance_unit", "mi").commit();
        String uuid = UUID.randomUUID().toString();
        Calendar start = Calendar.getInstance();
        // A fixed start with zero seconds makes the expected labels exact; 4,000,000 ms is about
        // 67 minutes, over an hour.
        start.set(2026, Calendar.JUNE, 1, 10, 0, 0);
        // 18 km/h at 100 m the whole way
        CounterData data = new CounterData(start.getTime(), Arrays.asList(point(52.50, 13.40, 100),
                point(52.51, 13.40, 100), point(52.52, 13.40, 100), point(52.53, 13.40, 100), point(52.54, 13.40, 100)),
                Counter.RideType.FREE_RIDE.getId(), 20_000.0, 4_000_000L, 900.0, 18f, 18f, uuid);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SaveRideFragment fragment = open(activity, data, uuid);

        RecordingScreenBinding binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        LineData speeds = binding.speedChart.getData();
        assertEquals(11.18f, speeds.getYMin(), 0.01f);
        assertEquals(11.18f, speeds.getYMax(), 0.01f);
        LineData heights = binding.altitudeChart.getData();
        assertEquals(328f, heights.getYMin(), 0f);
        assertEquals(328f, heights.getYMax(), 0f);
        // the time axis runs from the start (label 0) to the end (label 4, at 4 * 5) of the ride
        SimpleDateFormat time = new SimpleDateFormat(DateFormat.is24HourFormat(activity) ? "HH:mm" : "hh:mm a", Locale.getDefault());
        // The expected format follows the device's 24-hour setting, so it matches the chart's
        // labels in either mode.
        assertEquals(time.format(start.getTime()), binding.speedChart.getXAxis().g.getAxisLabel(0f, null));
        // x value 20 is the fifth point at 4 × 5, and its label must show the start plus the
        // ride's 4,000,000 ms.
        assertEquals(time.format(new Date(start.getTimeInMillis() + 4_000_000L)), binding.speedChart.getXAxis().g.getAxisLabel(20f, null));

        // The toolbar's share button posts this: the ride is saved and its share dialog opens, once.
        EventBus.getDefault().post(Constants.ProgressEvent.RIDE_SHARE);
        idle();
        // Counting instances, instead of only checking that one exists, also catches a dialog
        // opened twice.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof rideshare.RideShareFragment).count());
    }
}
