package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenshotBindingBase extends ViewDataBinding {
    public final LinearLayout screenshotContainer;

    /**
     * Null when the layout has no screenshot view; ScreenshotBinding passes null instead of
     * binding it.
     */
    public final RideDetailsContentBinding screenshotPreview;

    public ScreenshotBindingBase(Object _bindingComponent, View _root, LinearLayout screenshotContainer, RideDetailsContentBinding screenshotPreview) {
        super(0, _root, _bindingComponent);
        this.screenshotContainer = screenshotContainer;
        this.screenshotPreview = screenshotPreview;
    }
}
