/*
 * Routes Amplify callbacks by the kind given at construction. The target is cast to LoginViewModel
 * for kinds 0 to 3 and to Context for any other kind, so a mismatched target and kind fails the
 * cast. Kinds 0 to 3 take an AuthException, and each hands TRUE through k to one holder: 0 to
 * authError, 1 to signInFailed or userNotConfirmed, 2 to resetFailed and 3 to signInFailed. Kinds
 * 0 to 2 also pass the exception to vd.a_2.b, but kind 3 does not. Other kinds pass the Context
 * and an AuthSession to DataGlitch.Companion.onAuthSession.
 */
package auth;

import android.content.Context;

import androidx.lifecycle.u_2;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.core.Consumer;

import de.welravel.helper.DataGlitch;

public final class ViewModelCallback implements Consumer {
    public final int kind;
    public final Object target;

    public ViewModelCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                AuthException authException = (AuthException) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authException, "it");
                vd.a_2.b(authException);
                // lastError is written before authError is handed TRUE, so the exception is
                // already stored when that happens.
                loginViewModel.lastError = authException;
                loginViewModel.authError.k(Boolean.TRUE);
                return;
            }
            // signIn uses this kind for sign-in errors.
            case 1: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                AuthException authException = (AuthException) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authException, "it");
                vd.a_2.b(authException);
                u_2<Boolean> flag = loginViewModel.signInFailed;
                // Only UserNotConfirmedException switches the target to userNotConfirmed; every
                // other AuthException subtype lands in signInFailed.
                if (authException instanceof AuthException.UserNotConfirmedException) {
                    flag = loginViewModel.userNotConfirmed;
                }
                flag.k(Boolean.TRUE);
                return;
            }
            case 2: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                AuthException authException = (AuthException) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authException, "it");
                loginViewModel.resetFailed.k(Boolean.TRUE);
                vd.a_2.b(authException);
                return;
            }
            // SignInConsumer and SignInResultConsumer use this kind for errors from
            // fetchAuthSession.
            case 3: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                AuthException authException = (AuthException) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authException, "it");
                loginViewModel.signInFailed.k(Boolean.TRUE);
                return;
            }
            default:
                DataGlitch.Companion.onAuthSession((Context) target, (AuthSession) obj);
                return;
        }
    }
}
