/*
 * Abstract holder for the sign-in form views: the email and password fields, the login, register
 * and platform sign-in buttons, and a progress bar. A subclass supplies them, and the constructor
 * stores each one once, reporting zero observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

public abstract class SignInBinding extends ViewDataBinding {
    public final CardView cardView;
    public final EditText emailAddress;
    public final AppCompatButton loginButton;
    public final SignInButton googleSignInButton;
    public final EditText password;
    public final ProgressBar progressBar;
    public final AppCompatButton registerButton;
    public final ConstraintLayout formLayout;

    /**
     * emailField is stored as emailAddress and passwordField as password; every other argument
     * goes to the field of the same name.
     */
    public SignInBinding(Object bindingComponent, View root, CardView cardView, EditText emailField, AppCompatButton loginButton, SignInButton googleSignInButton, EditText passwordField, ProgressBar progressBar, AppCompatButton registerButton, ConstraintLayout formLayout) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.emailAddress = emailField;
        this.loginButton = loginButton;
        this.googleSignInButton = googleSignInButton;
        this.password = passwordField;
        this.progressBar = progressBar;
        this.registerButton = registerButton;
        this.formLayout = formLayout;
    }
}
