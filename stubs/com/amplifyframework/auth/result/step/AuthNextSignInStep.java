// Stand-in for Amplify v1's AuthNextSignInStep: the extra information a finished sign-in hands back.
package com.amplifyframework.auth.result.step;

import java.util.Map;

/**
 * Keeps only additionalInfo, without the sign-in step and code delivery details of Amplify's
 * class.
 */
public final class AuthNextSignInStep {
    private final Map<String, String> additionalInfo;

    public AuthNextSignInStep(Map<String, String> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public Map<String, String> getAdditionalInfo() {
        return additionalInfo;
    }
}
