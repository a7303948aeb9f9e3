/*
 * An Action with no input: each call hands Boolean.TRUE to the signUpDone holder of the
 * LoginViewModel given at construction, through k.
 */
package auth;

import com.amplifyframework.core.Action;

public final class FlagAction implements Action {
    public final LoginViewModel viewModel;

    public FlagAction(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // com.amplifyframework.core.Action
    public final void call() {
        LoginViewModel loginViewModel = this.viewModel;
        jc.h_2.f(loginViewModel, "this$0");
        loginViewModel.signUpDone.k(Boolean.TRUE);
    }
}
