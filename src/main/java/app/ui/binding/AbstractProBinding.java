/*
 * Abstract binding base exposing a single TextView; the constructor argument proButton is kept in
 * the field badgeButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProBinding extends ViewDataBinding {

  public AbstractProBinding(Object _bindingComponent, View _root, TextView proButton) {
    super(_bindingComponent, _root, 0);
    this.badgeButton = proButton;
  }

  @NonNull
  public final TextView badgeButton;
}
