// Stand-in for Amplify v1's AuthUserAttributeKey: the name of an attribute given at sign-up.
package com.amplifyframework.auth;

public final class AuthUserAttributeKey {
    private final String keyString;

    private AuthUserAttributeKey(String keyString) {
        this.keyString = keyString;
    }

    public static AuthUserAttributeKey email() {
        return new AuthUserAttributeKey("email");
    }

    public String getKeyString() {
        return keyString;
    }
}
