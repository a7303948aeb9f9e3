/*
 * Consumes an Amplify result by the kind given at construction. Kind 0 casts the input to
 * AuthSignUpResult and kind 1 to AuthResetPasswordResult; each is only passed to jc.h_2.f, with no
 * other effect. Any other kind treats the input as an AuthException.
 */
package auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Consumer;

import de.welravel.helper.DataGlitch;

public final class ResultConsumer implements Consumer {
    /**
     * Picks the branch in accept: 0 and 1 select the two result types, and any other value selects
     * the error branch.
     */
    public final int kind;

    public ResultConsumer(int i) {
        this.kind = i;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                AuthSignUpResult authSignUpResult = (AuthSignUpResult) obj;
                jc.h_2.f(authSignUpResult, "it");
                break;
            case 1:
                AuthResetPasswordResult authResetPasswordResult = (AuthResetPasswordResult) obj;
                jc.h_2.f(authResetPasswordResult, "it");
                break;
            default:
                ((DataGlitch.Companion) null).onAuthError((AuthException) obj);
                break;
        }
    }
}
