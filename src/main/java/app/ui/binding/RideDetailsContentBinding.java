/*
 * Holds direct references to the views of the ride details content layout, without data binding.
 * bind looks up each required child by id and stops at the first one that is missing, throwing an
 * exception that carries its resource name. Otherwise it builds an instance from the found views.
 * The fields are final and set only by the constructor, so an instance keeps the views it was
 * bound with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import util.ViewFinder;
import de.welravel.R;
import de.welravel.helper.CustomMapView;
import de.welravel.helper.CustomTextView;

public final class RideDetailsContentBinding {

    public final LinearLayout avgSpeedInfo;

    public final CustomTextView avgSpeedValue;

    public final LinearLayout calorieInfo;

    public final CustomTextView calorieValue;

    public final LinearLayout distanceInfo;

    public final CustomTextView distanceValue;

    public final CustomMapView map;

    public final LinearLayout maxAltitudeInfo;

    public final CustomTextView maxAltitudeValue;

    /**
     * Holds the root view itself, which the constructor receives as rootView.
     */
    public final ConstraintLayout screenshotArea;

    public final LinearLayout timeInfo;

    public final CustomTextView timeValue;

    public final ViewPager2 viewPagerRideImages;

    /**
     * bind must pass the views in exactly this order. Several parameters share a type, so a swap
     * would still compile but wire the wrong view to a field.
     */
    public RideDetailsContentBinding(
            LinearLayout avgSpeedInfo,
            CustomTextView avgSpeedValue,
            LinearLayout calorieInfo,
            CustomTextView calorieValue,
            LinearLayout distanceInfo,
            CustomTextView distanceValue,
            CustomMapView map,
            LinearLayout maxAltitudeInfo,
            CustomTextView maxAltitudeValue,
            ConstraintLayout rootView,
            LinearLayout timeInfo,
            CustomTextView timeValue,
            ViewPager2 rideImagesPager
    ) {
        this.avgSpeedInfo = avgSpeedInfo;
        this.avgSpeedValue = avgSpeedValue;
        this.calorieInfo = calorieInfo;
        this.calorieValue = calorieValue;
        this.distanceInfo = distanceInfo;
        this.distanceValue = distanceValue;
        this.map = map;
        this.maxAltitudeInfo = maxAltitudeInfo;
        this.maxAltitudeValue = maxAltitudeValue;
        this.screenshotArea = rootView;
        this.timeInfo = timeInfo;
        this.timeValue = timeValue;
        this.viewPagerRideImages = rideImagesPager;
    }

    /**
     * On success it returns a new binding and never null; failure is signalled only by an
     * exception.
     */
    public static RideDetailsContentBinding bind(View rootView) {
        // Every required child must be present; otherwise the id of the first missing one is reported.
        int id;
        // The labeled block lets any missing view jump straight to the error path after it, with
        // id already set.
        missingId: {
            // id is assigned before each lookup, so after a break it names exactly the view that
            // came back null. For example, if the map lookup fails, id holds R.id.map and the
            // message names that view's resource.
            id = R.id.app_name;
            CustomTextView appName = (CustomTextView) ViewFinder.findChildViewById(R.id.app_name, rootView);
            if (appName == null) {
                break missingId;
            }

            id = R.id.avg_speed_info;
            LinearLayout avgSpeedInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.avg_speed_info, rootView);
            if (avgSpeedInfo == null) {
                break missingId;
            }

            id = R.id.avg_speed_value;
            CustomTextView avgSpeedValue = (CustomTextView) ViewFinder.findChildViewById(R.id.avg_speed_value, rootView);
            if (avgSpeedValue == null) {
                break missingId;
            }

            id = R.id.calorie_info;
            LinearLayout calorieInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.calorie_info, rootView);
            if (calorieInfo == null) {
                break missingId;
            }

            id = R.id.calorie_value;
            CustomTextView calorieValue = (CustomTextView) ViewFinder.findChildViewById(R.id.calorie_value, rootView);
            if (calorieValue == null) {
                break missingId;
            }

            id = R.id.distance_info;
            LinearLayout distanceInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.distance_info, rootView);
            if (distanceInfo == null) {
                break missingId;
            }

            id = R.id.distance_value;
            CustomTextView distanceValue = (CustomTextView) ViewFinder.findChildViewById(R.id.distance_value, rootView);
            if (distanceValue == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.imageView3, rootView);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.map;
            CustomMapView map = (CustomMapView) ViewFinder.findChildViewById(R.id.map, rootView);
            if (map == null) {
                break missingId;
            }

            id = R.id.max_altitude_info;
            LinearLayout maxAltitudeInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.max_altitude_info, rootView);
            if (maxAltitudeInfo == null) {
                break missingId;
            }

            id = R.id.max_altitude_value;
            CustomTextView maxAltitudeValue = (CustomTextView) ViewFinder.findChildViewById(R.id.max_altitude_value, rootView);
            if (maxAltitudeValue == null) {
                break missingId;
            }

            // The cast comes after the earlier lookups. A missing earlier child is therefore
            // reported before a root of the wrong type could throw ClassCastException; a
            // non-ConstraintLayout root that has all earlier children fails here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.sidebar;
            ConstraintLayout sidebar = (ConstraintLayout) ViewFinder.findChildViewById(R.id.sidebar, rootView);
            if (sidebar == null) {
                break missingId;
            }

            id = R.id.time_info;
            LinearLayout timeInfo = (LinearLayout) ViewFinder.findChildViewById(R.id.time_info, rootView);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.time_value;
            CustomTextView timeValue = (CustomTextView) ViewFinder.findChildViewById(R.id.time_value, rootView);
            if (timeValue == null) {
                break missingId;
            }

            id = R.id.view_pager_ride_images;
            ViewPager2 viewPagerRideImages = (ViewPager2) ViewFinder.findChildViewById(R.id.view_pager_ride_images, rootView);
            if (viewPagerRideImages == null) {
                break missingId;
            }

            // This is reached only when every lookup found its view; the root is stored as
            // screenshotArea.
            return new RideDetailsContentBinding(
                    avgSpeedInfo,
                    avgSpeedValue,
                    calorieInfo,
                    calorieValue,
                    distanceInfo,
                    distanceValue,
                    map,
                    maxAltitudeInfo,
                    maxAltitudeValue,
                    root,
                    timeInfo,
                    timeValue,
                    viewPagerRideImages
            );
        }
        // Resolves the numeric id to its full resource name, so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type is thrown for any missing view, whichever one it is.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
