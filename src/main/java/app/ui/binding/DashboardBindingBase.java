package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;

import de.welravel.helper.CustomTextView;
import de.welravel.helper.Speedometer;
import de.welravel.helper.chart.RoundedBarChart;

public abstract class DashboardBindingBase extends ViewDataBinding {
    public final RoundedBarChart chart;

    /**
     * Lottie view for playing an animation. This binding only holds the reference and never starts
     * or stops it.
     */
    public final LottieAnimationView animationView;

    public final TextView leftLabel;

    public final TextView rightLabel;

    public final LinearLayout leftPanel;

    public final LinearLayout middlePanel;

    public final LinearLayout rightPanel;

    public final Slider slider;

    public final TextView minLabel;

    public final TextView maxLabel;

    /**
     * Speedometer is a helper view type. speedometerIcon is a separate ImageView field, not part
     * of that view.
     */
    public final Speedometer speedometer;

    public final ImageView speedometerIcon;

    public final TextView topLabel;

    public final TextView subLabel;

    public final TextView valueLabel;

    public final TextView unitLabel;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ImageView iconCenter;

    public final ImageView iconExtra;

    public final CustomTextView customLabelOne;

    public final CustomTextView customLabelTwo;

    public final CustomTextView customLabelThree;

    public final CustomTextView customLabelFour;

    public final CustomTextView customLabelFive;

    /**
     * Takes 25 views in the same order as the fields. Many parameters share a type, so a subclass
     * that passes two TextViews or ImageViews in swapped order still compiles; when editing, match
     * arguments to parameters by name.
     */
    public DashboardBindingBase(Object _bindingComponent, View _root, RoundedBarChart chart, LottieAnimationView animationView, TextView leftLabel, TextView rightLabel, LinearLayout leftPanel, LinearLayout middlePanel, LinearLayout rightPanel, Slider slider, TextView minLabel, TextView maxLabel, Speedometer speedometer, ImageView speedometerIcon, TextView topLabel, TextView subLabel, TextView valueLabel, TextView unitLabel, ImageView iconLeft, ImageView iconRight, ImageView iconCenter, ImageView iconExtra, CustomTextView customLabelOne, CustomTextView customLabelTwo, CustomTextView customLabelThree, CustomTextView customLabelFour, CustomTextView customLabelFive) {
        // Zero observable local fields, so no field-change callbacks reach this binding.
        super(_bindingComponent, _root, 0);
        this.chart = chart;
        this.animationView = animationView;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.leftPanel = leftPanel;
        this.middlePanel = middlePanel;
        this.rightPanel = rightPanel;
        this.slider = slider;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.speedometer = speedometer;
        this.speedometerIcon = speedometerIcon;
        this.topLabel = topLabel;
        this.subLabel = subLabel;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.iconExtra = iconExtra;
        this.customLabelOne = customLabelOne;
        this.customLabelTwo = customLabelTwo;
        this.customLabelThree = customLabelThree;
        this.customLabelFour = customLabelFour;
        this.customLabelFive = customLabelFive;
    }
}
