/*
 * Abstract binding for a share-summary screen: it holds a back button card, five metric
 * checkboxes, a dots indicator, a row layout, a progress bar, a share button and the binding of an
 * included screenshot layout. Each constructor argument is stored in the field of the same name,
 * and zero observable fields are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ShareSummaryBaseBinding extends ViewDataBinding {

    public final CardView buttonBack;

    public final CheckBox checkBoxAvgSpeed;

    public final CheckBox checkBoxCalories;

    public final CheckBox checkBoxDistance;

    public final CheckBox checkBoxMaxHeight;

    public final CheckBox checkBoxTime;

    public final DotsIndicator dotsIndicator;

    public final LinearLayout linearLayout2;

    public final ProgressBar progressBar;

    /**
     * A nested binding, not a view; ShareSummaryBinding passes null here when its screenshot slot
     * is empty, so callers should check it before use.
     */
    public final RideDetailsContentBinding screenshot;

    public final MaterialButton shareButton;

    public ShareSummaryBaseBinding(Object bindingComponent, View root, CardView buttonBack,
            CheckBox checkBoxAvgSpeed, CheckBox checkBoxCalories, CheckBox checkBoxDistance,
            CheckBox checkBoxMaxHeight, CheckBox checkBoxTime, DotsIndicator dotsIndicator,
            LinearLayout linearLayout2, ProgressBar progressBar,
            RideDetailsContentBinding screenshotBinding, MaterialButton shareButton) {
        super(bindingComponent, root, 0);
        this.buttonBack = buttonBack;
        this.checkBoxAvgSpeed = checkBoxAvgSpeed;
        this.checkBoxCalories = checkBoxCalories;
        this.checkBoxDistance = checkBoxDistance;
        this.checkBoxMaxHeight = checkBoxMaxHeight;
        this.checkBoxTime = checkBoxTime;
        this.dotsIndicator = dotsIndicator;
        this.linearLayout2 = linearLayout2;
        this.progressBar = progressBar;
        this.screenshot = screenshotBinding;
        this.shareButton = shareButton;
    }

}
