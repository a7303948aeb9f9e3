/*
 * Abstract data-binding base for a unit dialog. It exposes a close button and kg and lbs buttons
 * as public final fields, set once by the constructor with no observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class UnitDialogBaseBinding extends ViewDataBinding  {

  public final ImageButton closeButton;

  public final MaterialButton kgButton;

  public final MaterialButton lbsButton;


  public UnitDialogBaseBinding(Object bindingComponent, View root, ImageButton closeButton, MaterialButton kgButton, MaterialButton lbsButton) {
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.kgButton = kgButton;
    this.lbsButton = lbsButton;
  }

}
