// Stand-in for Amplify v1's AuthSignInResult: whether sign-in is complete and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextSignInStep;

public final class AuthSignInResult {
    private final boolean signInComplete;
    private final AuthNextSignInStep nextStep;

    public AuthSignInResult(boolean signInComplete, AuthNextSignInStep nextStep) {
        this.signInComplete = signInComplete;
        this.nextStep = nextStep;
    }

    public boolean isSignInComplete() {
        return signInComplete;
    }

    public AuthNextSignInStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthSignInResult{isSignInComplete=" + signInComplete + ", nextStep=" + nextStep.getAdditionalInfo() + "}";
    }
}
