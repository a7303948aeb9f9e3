/*
 * Abstract binding holding the location button and the speedometer view. A subclass passes them in
 * once, and the constructor stores them and reports zero observable fields to the library.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.welravel.helper.Speedometer;

public abstract class SpeedometerBinding extends ViewDataBinding {
    public final ImageButton myLocationButton;
    public final Speedometer speedometer;

    public SpeedometerBinding(Object bindingComponent, View root, ImageButton myLocationButton, Speedometer speedometer) {
        super(bindingComponent, root, 0);
        this.myLocationButton = myLocationButton;
        this.speedometer = speedometer;
    }
}
