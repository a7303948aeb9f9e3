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

import layouts.IncludedLayoutBinding;

/**
 * Recording-screen base binding. It leaves ViewDataBinding's abstract methods to subclasses and
 * only stores the views it is given.
 */
public abstract class RecordingScreenBinding extends ViewDataBinding {

    /**
     * Final and assigned only once, in the static block below, to 0.
     */
    public static final int DEFAULT_VALUE;

    public final AltitudeChart altitudeChart;

    public final TextView altitudeValue;

    /**
     * This is a nested binding, not a view. toolbarBinding and headerBinding share a type, so
     * swapping them in a subclass call compiles silently.
     */
    public final AbstractProBinding toolbarBinding;

    public final MaterialButton pauseButton;

    public final BlurView blurView;

    public final CustomTextView distanceValue;

    public final MaterialButton stopButton;

    public final MaterialButton lockButton;

    public final TextView timeValue;

    public final MaterialCardView statsCard;

    public final MaterialCardView mapCard;

    public final CustomTextView averageSpeedValue;

    public final ConstraintLayout bottomPanel;

    public final ConstraintLayout topPanel;

    public final CustomMapView mapView;

    public final CustomTextView maxSpeedValue;

    public final CustomTextView caloriesValue;

    public final CustomTextView heightValue;

    public final LinearLayout controlsLayout;

    public final ImageView sportIcon;

    public final ImageView lockIcon;

    public final RecyclerView lapList;

    public final EditText nameInput;

    public final EditText noteInput;

    public final IncludedLayoutBinding includedBinding;

    public final SpeedChart speedChart;

    public final TextView dateText;

    public final AbstractProBinding headerBinding;

    public final MaterialButton resumeButton;

    public final BlurView blurViewSecondary;

    public final Slider zoomSlider;

    public final CustomTextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are positional and many share a type. pauseButton, stopButton, lockButton and
     * resumeButton are all MaterialButton, as are the two BlurViews, the two EditTexts and the
     * CustomTextViews, so a misordered argument compiles and binds the wrong view.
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
        // Passes 2 as the leading argument, where every other base here passes 0.
        super(2, root, bindingComponent);
        this.altitudeChart = altitudeChart;
        this.altitudeValue = altitudeValue;
        this.toolbarBinding = toolbarBinding;
        this.pauseButton = pauseButton;
        this.blurView = blurView;
        this.distanceValue = distanceValue;
        this.stopButton = stopButton;
        this.lockButton = lockButton;
        this.timeValue = timeValue;
        this.statsCard = statsCard;
        this.mapCard = mapCard;
        this.averageSpeedValue = averageSpeedValue;
        this.bottomPanel = bottomPanel;
        this.topPanel = topPanel;
        this.mapView = mapView;
        this.maxSpeedValue = maxSpeedValue;
        this.caloriesValue = caloriesValue;
        this.heightValue = heightValue;
        this.controlsLayout = controlsLayout;
        this.sportIcon = sportIcon;
        this.lockIcon = lockIcon;
        this.lapList = lapList;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.includedBinding = includedBinding;
        this.speedChart = speedChart;
        this.dateText = dateText;
        this.headerBinding = headerBinding;
        this.resumeButton = resumeButton;
        this.blurViewSecondary = blurViewSecondary;
        this.zoomSlider = zoomSlider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

}
