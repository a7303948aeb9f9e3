/*
 * Receives an AuthException and, by the kind given at construction, either passes text to vd.a_2.a
 * or does nothing further. Kind 0 prefixes "Error fetching auth session " to the exception. Kind 1
 * passes the exception's toString. Kind 2 and every other value only pass the exception to
 * jc.h_2.f.
 */
package auth;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int kind;

    public ErrorConsumer(int i) {
        this.kind = i;
    }

    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                AuthException authException = (AuthException) obj;
                jc.h_2.f(authException, "error");
                vd.a_2.a("Error fetching auth session " + authException);
                return;
            case 1:
                // The variable has the supertype AmplifyException, but the cast still requires an
                // AuthException.
                AmplifyException amplifyException = (AuthException) obj;
                jc.h_2.f(amplifyException, "it");
                vd.a_2.a(amplifyException.toString());
                return;
            case 2:
                AuthException ignoredError = (AuthException) obj;
                jc.h_2.f(ignoredError, "it");
                return;
            default:
                AuthException otherError = (AuthException) obj;
                jc.h_2.f(otherError, "it");
                return;
        }
    }
}
