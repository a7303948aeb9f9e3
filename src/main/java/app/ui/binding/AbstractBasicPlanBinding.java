/*
 * Base data-binding class for a layout that exposes no view fields and watches no observable
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBasicPlanBinding extends ViewDataBinding {

  public AbstractBasicPlanBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
