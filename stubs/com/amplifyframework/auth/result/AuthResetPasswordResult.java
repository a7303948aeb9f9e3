// Stand-in for Amplify v1's AuthResetPasswordResult: a reset waits for its code until the new password is confirmed.
package com.amplifyframework.auth.result;

public final class AuthResetPasswordResult {
    private final boolean passwordReset;

    public AuthResetPasswordResult(boolean passwordReset) {
        this.passwordReset = passwordReset;
    }

    public boolean isPasswordReset() {
        return passwordReset;
    }
}
