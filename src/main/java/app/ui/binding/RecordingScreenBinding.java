/*
 * Abstract binding for the save-ride screen layout, holding its charts, stat values, pro badges
 * and curtains, title and description inputs, image list and duration picker. The constructor
 * stores each argument in the field at the same position, and inflate delegates to
 * DataBindingUtil, which returns the concrete binding for fragment_save_ride typed as this class.
 * Two included layouts appear as AbstractProBinding fields and one as IncludedLayoutBinding, so
 * their views are reached through those nested bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import de.welravel.helper.CustomMapView;
import de.welravel.helper.CustomTextView;
import de.welravel.helper.chart.AltitudeChart;
import de.welravel.helper.chart.SpeedChart;

import eightbitlab.com.blurview.BlurView;

import app.ui.binding.IncludedLayoutBinding;

public abstract class RecordingScreenBinding extends ViewDataBinding {

    /**
     * A blank static final; the static block below must assign it exactly once, here to 0.
     */
    public static final int DEFAULT_VALUE;

    public final AltitudeChart altitudeChart;

    public final TextView altitudeChartLabel;

    public final AbstractProBinding altitudeProBadge;

    public final MaterialButton altitudeProCurtain;

    public final BlurView altitudeProCurtainBlurView;

    public final CustomTextView avgSpeedValue;

    public final MaterialButton buttonExport;

    public final MaterialButton buttonSave;

    public final TextView caloriesValue;

    public final MaterialCardView statsCard;

    public final MaterialCardView cardRideTitle;

    public final CustomTextView distanceValue;

    public final ConstraintLayout layoutAltitude;

    public final ConstraintLayout layoutSpeed;

    public final CustomMapView map;

    public final CustomTextView maxAltitudeValue;

    public final CustomTextView maxSpeedValue;

    public final CustomTextView minAltitudeValue;

    public final LinearLayout noImagesYetLayout;

    public final ImageView noProAltitudeChart;

    public final ImageView noProSpeedChart;

    public final RecyclerView imageList;

    public final EditText rideDescription;

    public final EditText rideTitleInput;

    public final IncludedLayoutBinding sliderLayout;

    public final SpeedChart speedChart;

    public final TextView speedChartLabel;

    public final AbstractProBinding speedProBadge;

    public final MaterialButton speedProCurtain;

    public final BlurView speedProCurtainBlurView;

    public final Slider durationPicker;

    public final CustomTextView durationValue;

    public final TextView endTimeValue;

    public final TextView startTimeValue;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are taken by position, not by parameter name: the second (altitudeValue) becomes
     * altitudeChartLabel, the sixth (distanceValue) avgSpeedValue, the ninth (timeValue)
     * caloriesValue, the twelfth (averageSpeedValue) distanceValue and the seventeenth
     * (caloriesValue) maxSpeedValue, so callers must pass all 34 arguments, three of them nested
     * bindings, in the field order shown above.
     */
    public RecordingScreenBinding(Object bindingComponent, View root,
            AltitudeChart altitudeChart, TextView altitudeValue,
            AbstractProBinding toolbarBinding, MaterialButton pauseButton, BlurView blurView,
            CustomTextView distanceValue, MaterialButton stopButton, MaterialButton lockButton,
            TextView timeValue, MaterialCardView statsCard, MaterialCardView mapCard,
            CustomTextView averageSpeedValue, ConstraintLayout bottomPanel,
            ConstraintLayout topPanel, CustomMapView mapView, CustomTextView maxSpeedValue,
            CustomTextView caloriesValue, CustomTextView heightValue, LinearLayout controlsLayout,
            ImageView sportIcon, ImageView lockIcon, RecyclerView lapList, EditText nameInput,
            EditText noteInput, IncludedLayoutBinding includedBinding, SpeedChart speedChart,
            TextView dateText, AbstractProBinding headerBinding, MaterialButton resumeButton,
            BlurView blurViewSecondary, Slider zoomSlider, CustomTextView titleText,
            TextView subtitleText, TextView statusText) {
        // Passes 2 as ViewDataBinding's local field count, where the other bindings in this
        // package pass 0; because this class is abstract, the concrete subclass must implement
        // onFieldChange, setVariable and the rebind callbacks.
        super(bindingComponent, root, 2);
        this.altitudeChart = altitudeChart;
        this.altitudeChartLabel = altitudeValue;
        this.altitudeProBadge = toolbarBinding;
        this.altitudeProCurtain = pauseButton;
        this.altitudeProCurtainBlurView = blurView;
        this.avgSpeedValue = distanceValue;
        this.buttonExport = stopButton;
        this.buttonSave = lockButton;
        this.caloriesValue = timeValue;
        this.statsCard = statsCard;
        this.cardRideTitle = mapCard;
        this.distanceValue = averageSpeedValue;
        this.layoutAltitude = bottomPanel;
        this.layoutSpeed = topPanel;
        this.map = mapView;
        this.maxAltitudeValue = maxSpeedValue;
        this.maxSpeedValue = caloriesValue;
        this.minAltitudeValue = heightValue;
        this.noImagesYetLayout = controlsLayout;
        this.noProAltitudeChart = sportIcon;
        this.noProSpeedChart = lockIcon;
        this.imageList = lapList;
        // nameInput, the 23rd argument, goes to rideDescription and noteInput, the 24th, to
        // rideTitleInput, so the two EditTexts land in fields that differ from their parameter
        // names.
        this.rideDescription = nameInput;
        this.rideTitleInput = noteInput;
        this.sliderLayout = includedBinding;
        this.speedChart = speedChart;
        this.speedChartLabel = dateText;
        this.speedProBadge = headerBinding;
        this.speedProCurtain = resumeButton;
        this.speedProCurtainBlurView = blurViewSecondary;
        this.durationPicker = zoomSlider;
        this.durationValue = titleText;
        this.endTimeValue = subtitleText;
        this.startTimeValue = statusText;
    }

    /**
     * Inflates fragment_save_ride through DataBindingUtil, which returns the binding registered
     * for that layout; when attachToRoot is true the inflated view is added to root, otherwise
     * root only supplies layout parameters.
     */
    public static RecordingScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, de.welravel.R.layout.fragment_save_ride, root,
                attachToRoot);
    }
}
