/*
 * Consumes results for a LoginViewModel in one of two modes, chosen by kind. Kind 0, which
 * handleSessionResult uses, takes an AuthSession and does three things. It hands the session's
 * signed-in state to signedIn through k and restores the last e-mail from preferences. When the
 * session is signed in and a current user exists, it also passes a FetchUserJob for that user's id
 * to n_2.P, together with the view model's scope. Any other kind takes an AuthSignUpResult and
 * hands TRUE to signUpDone.
 */
package auth;

import androidx.activity.n_2;
import androidx.lifecycle.ViewModelKt;

import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;

import de.welravel.helper.App;

public final class SessionConsumer implements Consumer {
    public final int kind;
    public final LoginViewModel viewModel;

    public SessionConsumer(LoginViewModel loginViewModel, int i) {
        this.kind = i;
        this.viewModel = loginViewModel;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        LoginViewModel loginViewModel = this.viewModel;
        switch (i) {
            case 0:
                AuthSession authSession = (AuthSession) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authSession, "result");
                loginViewModel.signedIn.k(Boolean.valueOf(authSession.isSignedIn()));
                // With no stored value the "" default applies. The null check below also maps a
                // null return to "", so this branch never leaves email null.
                String lastEmail = App.Companion.getPreferences().getString("LAST_EMAIL_SIGNED_IN_WITH", "");
                loginViewModel.email = lastEmail != null ? lastEmail : "";
                // The session is asked again rather than read back from signedIn. A signed-out
                // session ends here, with email already restored.
                if (authSession.isSignedIn()) {
                    AuthUser currentUser = Amplify.Auth.getCurrentUser();
                    // With no current user, no fetch starts, and the branch ends with only
                    // signedIn and email set.
                    if (currentUser != null) {
                        String userId = currentUser.getUserId();
                        jc.h_2.e(userId, "currentUser.userId");
                        n_2.P(ViewModelKt.getViewModelScope(loginViewModel), null, null, new FetchUserJob(loginViewModel, userId, null), 3);
                        return;
                    }
                    return;
                }
                return;
            default:
                AuthSignUpResult authSignUpResult = (AuthSignUpResult) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authSignUpResult, "it");
                loginViewModel.signUpDone.k(Boolean.TRUE);
                return;
        }
    }
}
