/*
 * Abstract data-binding base for a layout whose one referenced view is an ImageView, held in a
 * public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding  {

  public final ImageView imageView;

  public ImageOnlyBinding(Object bindingComponent, View root, ImageView imageView) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
  }
}
