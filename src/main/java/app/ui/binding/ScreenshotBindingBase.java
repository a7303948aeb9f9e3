package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenshotBindingBase extends ViewDataBinding {
    public final LinearLayout screenshotContainer;

    public final RideDetailsContentBinding screenshot;

    public ScreenshotBindingBase(Object _bindingComponent, View _root, LinearLayout screenshotContainer, RideDetailsContentBinding screenshotPreview) {
        super(_bindingComponent, _root, 0);
        this.screenshotContainer = screenshotContainer;
        // May be null when the layout lacks the screenshot view, so callers must check before use.
        this.screenshot = screenshotPreview;
    }
}
