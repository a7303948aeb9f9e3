/*
 * Abstract data-binding holder that exposes a screen's views as final fields: a map, speed and
 * altitude charts with blur views and image views beside them, start, stop and save buttons, stat
 * text views, a list with a search field, a slider, and two nested AbstractProBinding instances,
 * includedHeader and includedFooter. The constructor reserves two local observable field slots
 * with ViewDataBinding and then stores each of its 37 view arguments in exactly one field. Fields
 * are filled by argument position, and several parameter names differ from the field they feed, so
 * subclasses must follow the positions noted below.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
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

public abstract class TrackScreenBinding extends ViewDataBinding {
    /**
     * Filled from the includedFooter argument; with includedHeader it holds a nested binding
     * rather than a plain view.
     */
    public final AbstractProBinding includedFooter;
    public final AltitudeChart altitudeChart;
    public final TextView altitudeChartLabel;
    public final AbstractProBinding includedHeader;
    public final CustomTextView altitudeText;
    public final AppCompatImageButton editDescIcon;
    public final MaterialCardView cardRideDifficulty;
    public final ImageButton menuButton;
    public final AppCompatImageButton btnEditDifficulty;
    public final ImageView noProAltitudeChart;
    /**
     * Filled from sliderTime, with valueText and unitText taken from the two arguments that follow
     * it.
     */
    public final Slider slider;
    public final TextView unitText;
    public final MaterialButton saveButton;
    public final RecyclerView list;
    public final CustomMapView map;
    public final MaterialButton stopButton;
    public final ImageButton btnRename;
    public final CustomTextView speedText;
    public final CustomTextView titleView;
    public final TextView hintText;
    public final EditText searchInput;
    public final ConstraintLayout topPanel;
    public final ImageButton backButton;
    public final BlurView speedProCurtainBlurView;
    public final TextView speedChartLabel;
    public final LinearLayout noImagesYetLayout;
    public final TextView errorText;
    public final TextView statusText;
    public final ConstraintLayout bottomPanel;
    public final MaterialButton startButton;
    public final CustomTextView distanceText;
    public final TextView nameText;
    public final ImageView noProSpeedChart;
    public final SpeedChart speedChart;
    public final CustomTextView valueText;
    public final BlurView altitudeProCurtainBlurView;
    public final CustomTextView durationText;

    public TrackScreenBinding(Object bindingComponent,
                                 View root,
                                 AltitudeChart altChart,
                                 TextView lblAltTitle,
                                 AbstractProBinding includedHeader,
                                 MaterialButton btnStart,
                                 BlurView toolbarBlurView,
                                 CustomTextView txtAppTitle,
                                 AppCompatImageButton btnBack,
                                 AppCompatImageButton btnMenu,
                                 ImageButton btnLock,
                                 ImageButton btnZoomIn, ImageButton btnZoomOut,
                                 MaterialButton btnStop, TextView txtStatus,
                                 MaterialCardView cardInfo, CustomTextView txtDistanceValue,
                                 ConstraintLayout topBar,
                                 ConstraintLayout panelLeft,
                                 CustomMapView mapView,
                                 CustomTextView txtSpeedValue,
                                 CustomTextView txtAltitudeValue,
                                 CustomTextView txtDuration,
                                 LinearLayout layoutStats,
                                 ImageView imgStartPin,
                                 ImageView imgEndPin,
                                 RecyclerView listTracks,
                                 EditText editSearch,
                                 TextView lblActiveTrice,
                                 SpeedChart dataChart,
                                 TextView lblActiveTime,
                                 AbstractProBinding includedFooter,
                                 MaterialButton btnSave,
                                 BlurView toolbarBlurView2,
                                 Slider sliderTime,
                                 CustomTextView lblTimeValue,
                                 TextView lblTimeUnit, TextView txtTimestamp, TextView txtManualHint) {
        // The third argument is ViewDataBinding's local field count, so two slots are reserved for
        // observing fields; every view arrives as a constructor argument.
        super(bindingComponent, root, 2);
        this.altitudeChart = altChart;
        this.altitudeChartLabel = lblAltTitle;
        this.includedHeader = includedHeader;
        this.startButton = btnStart;
        // The first blur view argument feeds the altitude curtain; the second, toolbarBlurView2,
        // feeds the speed curtain further down.
        this.altitudeProCurtainBlurView = toolbarBlurView;
        this.titleView = txtAppTitle;
        // The five image-button arguments land by position: btnBack becomes editDescIcon, btnMenu
        // becomes btnEditDifficulty, btnLock becomes backButton, btnZoomIn becomes btnRename and
        // btnZoomOut becomes menuButton.
        this.editDescIcon = btnBack;
        this.btnEditDifficulty = btnMenu;
        this.backButton = btnLock;
        this.btnRename = btnZoomIn;
        this.menuButton = btnZoomOut;
        this.stopButton = btnStop;
        this.statusText = txtStatus;
        this.cardRideDifficulty = cardInfo;
        this.distanceText = txtDistanceValue;
        // topBar fills bottomPanel and panelLeft fills topPanel, so the first of the two
        // ConstraintLayout arguments is the bottom panel.
        this.bottomPanel = topBar;
        this.topPanel = panelLeft;
        this.map = mapView;
        this.speedText = txtSpeedValue;
        this.altitudeText = txtAltitudeValue;
        this.durationText = txtDuration;
        // layoutStats feeds noImagesYetLayout, and the two pin image arguments become
        // noProAltitudeChart and noProSpeedChart, imgStartPin first.
        this.noImagesYetLayout = layoutStats;
        this.noProAltitudeChart = imgStartPin;
        this.noProSpeedChart = imgEndPin;
        this.list = listTracks;
        this.searchInput = editSearch;
        // lblActiveTrice fills nameText, and lblActiveTime fills speedChartLabel two rows below,
        // next to the speed chart taken from dataChart.
        this.nameText = lblActiveTrice;
        this.speedChart = dataChart;
        this.speedChartLabel = lblActiveTime;
        this.includedFooter = includedFooter;
        this.saveButton = btnSave;
        this.speedProCurtainBlurView = toolbarBlurView2;
        this.slider = sliderTime;
        this.valueText = lblTimeValue;
        this.unitText = lblTimeUnit;
        // The last two text arguments are stored in reverse order: txtManualHint becomes errorText
        // and txtTimestamp becomes hintText.
        this.errorText = txtManualHint;
        this.hintText = txtTimestamp;
    }

    public static final int defaultFlags = 0;
}
