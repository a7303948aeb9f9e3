/*
 * Handles an AuthException for the LoginViewModel given at construction by handing Boolean.TRUE to
 * its resetFailed holder through k. The exception is passed to jc.h_2.f and not otherwise read.
 */
package auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;

public final class AuthErrorConsumer implements Consumer {
    public final LoginViewModel viewModel;

    public AuthErrorConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        // Any argument that is not an AuthException fails this cast with a ClassCastException
        // before any flag is touched.
        AuthException authException = (AuthException) obj;
        LoginViewModel loginViewModel = this.viewModel;
        jc.h_2.f(loginViewModel, "this$0");
        jc.h_2.f(authException, "it");
        loginViewModel.resetFailed.k(Boolean.TRUE);
    }
}
