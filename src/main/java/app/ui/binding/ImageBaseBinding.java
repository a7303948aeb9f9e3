package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing one image view. The 0 passed up means it tracks no observables.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    public ImageBaseBinding(Object _bindingComponent, View _root, ImageView image) {
        super(0, _root, _bindingComponent);
        this.image = image;
    }
}
