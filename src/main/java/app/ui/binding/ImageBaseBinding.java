/*
 * Abstract binding base that keeps one ImageView, which a subclass passes to the constructor, and
 * tells ViewDataBinding it observes no local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    public ImageBaseBinding(Object _bindingComponent, View _root, ImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
