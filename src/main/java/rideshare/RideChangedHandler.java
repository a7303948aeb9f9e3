/*
 * Fills the share picture's text views from a ride, converting each value into the user's current
 * units through Utils, and then asks the embedded map view for its map so the path is drawn once
 * the map is ready. A null ride is ignored, so the fields keep what they showed before. Each new
 * ride value calls getMapAsync again, so addPathToMap runs once per value.
 */
package rideshare;

import androidx.lifecycle.Observer;

import app.ui.binding.RideDetailsContentBinding;
import de.welravel.helper.ExtentionKt;
import de.welravel.helper.Utils;
import de.welravel.model.Ride;

/**
 * Writes the loaded ride's stats into the shared picture and, once the map is ready, draws its
 * path there.
 */
public final class RideChangedHandler implements Observer<Ride> {
    private final RideShareFragment fragment;

    public RideChangedHandler(RideShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Ride ride) {
        if (ride == null) {
            return;
        }
        Utils.Companion utils = Utils.Companion;
        RideDetailsContentBinding screenshot = fragment.getBinding().screenshot;
        // The number and its unit are joined with no space between them; the true flag is passed
        // to formatDistanceMetersToCurrentUnit as it stands.
        screenshot.distanceValue.setText(utils.formatDistanceMetersToCurrentUnit(ride.getDistance(), true)
                + utils.getCurrentDistanceUnit());
        // The stored speed is in km/h; it is converted to the current unit and then formatted with
        // the pattern 0.0, which gives one decimal.
        screenshot.avgSpeedValue.setText(utils.formatSpeed(utils.convertKmhToCurrent(ride.getAvg_speed()), "0.0")
                + utils.getCurrentSpeedUnit());
        screenshot.calorieValue.setText(utils.formatCalories(ride.getCalories()));
        screenshot.timeValue.setText(ExtentionKt.toFormattedTime(ride.getDuration()));
        // maxAltitude is cut to an int before conversion, and the unit text here is the name() of
        // the small distance unit.
        screenshot.maxAltitudeValue.setText(utils.convertMtoCurrent((int) ride.maxAltitude())
                + utils.getCurrentDistanceUnitMini().name());
        // The map view hands its map over after the fragment's own onMapReady, so the path is drawn
        // on a ready map.
        screenshot.map.getMapAsync(map -> fragment.addPathToMap());
    }
}
