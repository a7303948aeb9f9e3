/*
 * On a sign-up result, hands Boolean.TRUE to the signUpComplete holder of the LoginViewModel
 * through k. The AuthSignUpResult is passed to jc.h_2.f and not otherwise read. This differs from
 * SessionConsumer's non-zero kind, which uses signUpDone.
 */
package auth;

import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Consumer;

public final class SignUpConsumer implements Consumer {
    public final LoginViewModel viewModel;

    public SignUpConsumer(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        AuthSignUpResult authSignUpResult = (AuthSignUpResult) obj;
        LoginViewModel loginViewModel = this.viewModel;
        jc.h_2.f(loginViewModel, "this$0");
        jc.h_2.f(authSignUpResult, "it");
        loginViewModel.signUpComplete.k(Boolean.TRUE);
    }
}
