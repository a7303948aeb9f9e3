package auth;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.u_2;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.core.Amplify;

/**
 * Every flag starts FALSE. The callbacks only ever pass TRUE, except for signedIn, which
 * SessionConsumer sets from the session state.
 */
public final class LoginViewModel extends i0_2 {
    public final u_2<Boolean> signedIn = new u_2<>(Boolean.FALSE);
    public final u_2<Boolean> signInFailed = new u_2<>(Boolean.FALSE);
    public final u_2<Boolean> userNotConfirmed = new u_2<>(Boolean.FALSE);
    public final u_2<Boolean> signUpComplete = new u_2<>(Boolean.FALSE);
    public final u_2<Boolean> authError = new u_2<>(Boolean.FALSE);
    public final u_2<Boolean> signUpDone = new u_2<>(Boolean.FALSE);
    public final u_2<Boolean> resetFailed = new u_2<>(Boolean.FALSE);
    public String email = "";
    public AuthException lastError;
    public String newPassword = "";

    public final void signIn(String email, String password, boolean fromSignUp) {
        jc.h_2.f(email, "email");
        jc.h_2.f(password, "password");
        // The email is stored before the request, so that a later signed-in session can save it as
        // the last e-mail.
        this.email = email;
        // The password too, for the sign-in that follows the e-mail code check (VerifyEmailFragment).
        this.newPassword = password;
        Amplify.Auth.signIn(email, password, new SignInResultConsumer(this, fromSignUp), new ViewModelCallback(this, 1));
    }

    /** The session found at start-up: signed-in state, last e-mail, and the user fetch when signed in. */
    public final void handleSessionResult(AuthSession session) {
        new SessionConsumer(this, 0).accept(session);
    }
}
