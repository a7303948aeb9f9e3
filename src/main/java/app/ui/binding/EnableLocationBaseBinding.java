/*
 * Abstract binding that holds the layout's enable-location MaterialButton and passes zero
 * observable fields to ViewDataBinding; subclasses locate the button and supply it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EnableLocationBaseBinding extends ViewDataBinding {

    public final MaterialButton enableLocationButton;

    public EnableLocationBaseBinding(Object bindingComponent, View root,
            MaterialButton enableLocationButton) {
        super(bindingComponent, root, 0);
        this.enableLocationButton = enableLocationButton;
    }

}
