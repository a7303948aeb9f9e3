/*
 * Abstract binding base for a sign-up screen. It keeps six final views supplied by a concrete
 * subclass, including a Google SignInButton, and watches no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

public abstract class AbstractSignUpBinding extends ViewDataBinding {

  public AbstractSignUpBinding(Object _bindingComponent, View _root, Button closeButton,
      CardView cardView, FrameLayout frameLayout, SignInButton googleSignInButton,
      AppCompatButton signUpEmailButton, AppCompatButton signInOptionButton) {
    super(_bindingComponent, _root, 0);
    // Parameter and field names differ. The Button passed as closeButton is stored in
    // buttonSkipSignin, and the CardView passed as cardView is stored in closeButton, so callers
    // must go by the parameter types and order.
    this.buttonSkipSignin = closeButton;
    this.closeButton = cardView;
    this.frameLayout = frameLayout;
    this.googleSignInButton = googleSignInButton;
    this.signUpEmailButton = signUpEmailButton;
    this.signInOptionButton = signInOptionButton;
  }

  @NonNull
  public final Button buttonSkipSignin;

  @NonNull
  public final CardView closeButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SignInButton googleSignInButton;

  @NonNull
  public final AppCompatButton signUpEmailButton;

  @NonNull
  public final AppCompatButton signInOptionButton;
}
