// Stand-in for Amplify v1's AuthProvider: the social provider of a hosted web sign-in.
package com.amplifyframework.auth;

public final class AuthProvider {
    private final String providerKey;

    private AuthProvider(String providerKey) {
        this.providerKey = providerKey;
    }

    public static AuthProvider google() {
        return new AuthProvider("Google");
    }

    public String getProviderKey() {
        return providerKey;
    }
}
