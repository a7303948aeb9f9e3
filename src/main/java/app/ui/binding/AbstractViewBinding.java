/*
 * Abstract binding base that exposes one extra View, rootView, given apart from the root passed to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {

  public AbstractViewBinding(Object _bindingComponent, View _root, View rootView) {
    super(_bindingComponent, _root, 0);
    this.rootView = rootView;
  }

  @NonNull
  public final View rootView;
}
