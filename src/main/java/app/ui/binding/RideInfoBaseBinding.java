/*
 * Abstract data-binding base that exposes nine views of a ride info layout as public final fields,
 * set once by the constructor from views that a concrete subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.welravel.helper.CustomTextView;

public abstract class RideInfoBaseBinding extends ViewDataBinding  {

  public final ImageButton backButton;

  public final ImageButton closeButton;

  public final ImageView iconImage;

  public final TextView labelText;

  public final CustomTextView primaryText;

  public final CustomTextView quaternaryText;

  public final CustomTextView secondaryText;

  public final CustomTextView tertiaryText;

  public final TextView unitLabel;


  /**
   * Parameter order differs from field order, with primaryText first and closeButton last, so
   * subclasses must pass views in this parameter order. Several parameters share a type, so a swap
   * still compiles. No local observed fields are reserved.
   */
  public RideInfoBaseBinding(Object bindingComponent, View root, CustomTextView primaryText, CustomTextView secondaryText,
      ImageButton backButton, CustomTextView tertiaryText, CustomTextView quaternaryText,
      TextView labelText, ImageView iconImage, TextView unitLabel, ImageButton closeButton
      ) {
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.primaryText = primaryText;
    this.quaternaryText = quaternaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.unitLabel = unitLabel;
  }
}
