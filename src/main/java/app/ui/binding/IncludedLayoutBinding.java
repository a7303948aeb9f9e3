package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

import de.welravel.R;
import util.ViewFinder;

/** View binding of the difficulty slider included as slider_layout (layout include_difficulty_slider); layouts/overlay/includes.IncludedLayoutBinding in the first commit. */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;
    public final Slider sliderDifficulty;

    private IncludedLayoutBinding(View rootView, Slider sliderDifficulty) {
        this.rootView = rootView;
        this.sliderDifficulty = sliderDifficulty;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        Slider slider = ViewFinder.findChildById(R.id.slider_difficulty, rootView);
        if (slider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.slider_difficulty));
        }
        return new IncludedLayoutBinding(rootView, slider);
    }
}
