/*
 * Abstract binding base for a new-password form. It keeps five final views handed in by a concrete
 * subclass: a confirm button, a close card, two text fields and a requirement icon. It watches no
 * observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractNewPasswordBinding extends ViewDataBinding {

  public AbstractNewPasswordBinding(Object _bindingComponent, View _root,
      AppCompatButton confirmNewPasswordButton, CardView closeButton, EditText confirmNewPassword,
      EditText newPassword, ImageView passwordRequirementIcon) {
    super(_bindingComponent, _root, 0);
    // Views are stored by parameter position, so a subclass must pass the confirm field before the
    // new-password field.
    this.confirmNewPasswordButton = confirmNewPasswordButton;
    this.closeButton = closeButton;
    this.confirmNewPassword = confirmNewPassword;
    this.newPassword = newPassword;
    this.passwordRequirementIcon = passwordRequirementIcon;
  }

  @NonNull
  public final AppCompatButton confirmNewPasswordButton;

  @NonNull
  public final CardView closeButton;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final ImageView passwordRequirementIcon;
}
