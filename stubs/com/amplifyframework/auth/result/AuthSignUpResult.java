// Stand-in for Amplify v1's AuthSignUpResult: whether the account is confirmed and so sign-up complete.
package com.amplifyframework.auth.result;

public final class AuthSignUpResult {
    private final boolean signUpComplete;

    public AuthSignUpResult(boolean signUpComplete) {
        this.signUpComplete = signUpComplete;
    }

    public boolean isSignUpComplete() {
        return signUpComplete;
    }
}
