/*
 * Handles a sign-in result for a LoginViewModel. It reads the "token" entry from the next step's
 * additional info and, when the "email" claim of that JWT is present, stores it as the view
 * model's email. It then asks Amplify for the auth session. The session goes to a
 * SignInResultConsumer built with the boolean-first constructor, which makes kind 1 and carries
 * fromSignUp. Errors go to ViewModelCallback kind 3, which hands TRUE to signInFailed.
 */
package auth;

import com.amplifyframework.auth.result.AuthSignInResult;
import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;

import java.util.Map;

public final class SignInConsumer implements Consumer {
    public final LoginViewModel viewModel;
    public final boolean fromSignUp;

    public SignInConsumer(LoginViewModel loginViewModel, boolean fromSignUp) {
        this.viewModel = loginViewModel;
        this.fromSignUp = fromSignUp;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        String token;
        AuthSignInResult authSignInResult = (AuthSignInResult) obj;
        LoginViewModel loginViewModel = this.viewModel;
        jc.h_2.f(loginViewModel, "this$0");
        jc.h_2.f(authSignInResult, "it");
        Map<String, String> additionalInfo = authSignInResult.getNextStep().getAdditionalInfo();
        // A next step without additional info leaves token null, so the claim lookup is skipped.
        if (additionalInfo != null) {
            token = additionalInfo.get("token");
        } else {
            token = null;
        }
        // the token of the next step carries the e-mail as a claim
        if (token != null) {
            Claim claim = new JWT(token).getClaim("email");
            String email = claim.asString();
            // When asString yields null, the email stored earlier, for example by signIn, stays
            // unchanged.
            if (email != null) {
                loginViewModel.email = email;
            }
        }
        // This runs whether or not a token was found, so the session check follows every result
        // this consumer receives.
        Amplify.Auth.fetchAuthSession(new SignInResultConsumer(this.fromSignUp, loginViewModel), new ViewModelCallback(loginViewModel, 3));
    }
}
