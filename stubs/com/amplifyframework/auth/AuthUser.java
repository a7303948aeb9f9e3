// Stand-in for Amplify v1's AuthUser: the signed-in user's id and username.
package com.amplifyframework.auth;

public final class AuthUser {
    private final String userId;
    private final String username;

    public AuthUser(String userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
