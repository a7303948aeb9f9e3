/*
 * Concrete binding for the image gallery layout. The static table maps three view IDs to slots 1
 * to 3, mapBindings fills a four-slot array with the root frame in slot 0, and the constructor
 * passes the slots to the base class. With no variables declared, a binding pass only clears the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.welravel.R;

public final class ImageGalleryBinding extends RideListBaseBinding {
    /**
     * Filled in the static initializer before any constructor runs; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    public ImageGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ImageGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse of their table order: R.id.close_button is slot 3 and
        // becomes the ImageView, slot 2 is the counter text and slot 1 is the recycler view.
        super(bindingComponent, root, (ImageView)bindings[3], (TextView)bindings[2], (RecyclerView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        root.setTag(R.id.dataBinding, this);
        // Called last so the first rebind is scheduled only after every field and the root tag are
        // set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        viewIds.put(R.id.recycler_view_images, 1);
        viewIds.put(R.id.image_counter, 2);
        viewIds.put(R.id.close_button, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
