/*
 * Abstract binding base holding an image, a label and a RecyclerView. The constructor stores the
 * views a subclass has already located and tells ViewDataBinding there are no observed local
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RideListBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RideListBaseBinding(Object _bindingComponent, View _root, ImageView image, TextView label, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.label = label;
        this.recyclerView = recyclerView;
    }
}
