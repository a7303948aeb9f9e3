/*
 * Drives the two-stage sign-in of LoginViewModel. Kind 0 receives the AuthSignInResult from
 * signIn, and kind 1 receives the AuthSession fetched afterwards. Only the order of constructor
 * arguments sets the kind: (LoginViewModel, boolean) makes kind 0 and (boolean, LoginViewModel)
 * makes kind 1. A complete sign-in chains into fetchAuthSession with a kind 1 instance. A
 * signed-in session logs an analytics event, saves the e-mail, hands TRUE to signedIn and passes
 * an AfterSignInJob to n_2.P. An incomplete sign-in or a signed-out session hands TRUE to
 * signInFailed instead.
 */
package auth;

import android.os.Bundle;

import androidx.activity.n_2;
import androidx.lifecycle.ViewModelKt;

import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;

import analytics.AnalyticsProvider;
import de.welravel.helper.utils.UserAttributes;

public final class SignInResultConsumer implements Consumer {
    public final int kind;
    public final LoginViewModel viewModel;
    /**
     * Carried unchanged from signIn into the kind 1 instance, where it picks the analytics event
     * name and is passed to AfterSignInJob.
     */
    public final boolean fromSignUp;

    public SignInResultConsumer(boolean z, LoginViewModel loginViewModel) {
        this.kind = 1;
        this.fromSignUp = z;
        this.viewModel = loginViewModel;
    }

    public SignInResultConsumer(LoginViewModel loginViewModel, boolean z) {
        this.kind = 0;
        this.viewModel = loginViewModel;
        this.fromSignUp = z;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        boolean z = this.fromSignUp;
        LoginViewModel loginViewModel = this.viewModel;
        switch (i) {
            case 0:
                AuthSignInResult authSignInResult = (AuthSignInResult) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authSignInResult, "result");
                if (authSignInResult.isSignInComplete()) {
                    // Errors from the session fetch go to ViewModelCallback kind 3, which hands
                    // TRUE to signInFailed.
                    Amplify.Auth.fetchAuthSession(new SignInResultConsumer(z, loginViewModel), new ViewModelCallback(loginViewModel, 3));
                    return;
                } else {
                    // A result that is not complete counts as a failure here; its text also goes
                    // to vd.a_2.a.
                    loginViewModel.signInFailed.k(Boolean.TRUE);
                    vd.a_2.a(authSignInResult.toString());
                    return;
                }
            default:
                AuthSession authSession = (AuthSession) obj;
                jc.h_2.f(loginViewModel, "this$0");
                jc.h_2.f(authSession, "result");
                if (authSession.isSignedIn()) {
                    // For example, fromSignUp true logs "sign_up_event" and false logs
                    // "signin_event", each with an empty Bundle.
                    AnalyticsProvider.get().logEvent(new Bundle(), z ? "sign_up_event" : "signin_event");
                    // email holds the address signIn stored, or the token claim that
                    // SignInConsumer put in its place.
                    UserAttributes.Companion.saveLastEmail(loginViewModel.email);
                    loginViewModel.signedIn.k(Boolean.TRUE);
                    n_2.P(ViewModelKt.getViewModelScope(loginViewModel), null, null, new AfterSignInJob(z, loginViewModel, null), 3);
                    return;
                }
                loginViewModel.signInFailed.k(Boolean.TRUE);
                return;
        }
    }
}
