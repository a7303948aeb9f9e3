package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card form's views as final fields assigned once.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {

  /**
   * emailEditText and passwordEditText share the EditText type, so the compiler cannot catch them
   * being passed in swapped order. rootLayout is stored apart from _root and is not checked
   * against it.
   */
  public AbstractCardBinding(Object _bindingComponent, View _root, CardView cardView,
      EditText emailEditText, EditText passwordEditText, ImageView cardIcon,
      ProgressBar progressBar, AppCompatButton actionButton, ConstraintLayout rootLayout,
      TextView titleText) {
    super(0, _root, _bindingComponent);
    this.cardView = cardView;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.cardIcon = cardIcon;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;
}
