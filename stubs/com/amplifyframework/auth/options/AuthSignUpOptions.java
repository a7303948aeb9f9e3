// Stand-in for Amplify v1's AuthSignUpOptions: the user attributes given at sign-up.
package com.amplifyframework.auth.options;

import com.amplifyframework.auth.AuthUserAttributeKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthSignUpOptions {
    private final Map<String, String> userAttributes;

    private AuthSignUpOptions(Map<String, String> userAttributes) {
        this.userAttributes = userAttributes;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Attribute values by key string, e.g. "email". */
    public Map<String, String> getUserAttributes() {
        return userAttributes;
    }

    public static final class Builder {
        private final Map<String, String> userAttributes = new LinkedHashMap<>();

        public Builder userAttribute(AuthUserAttributeKey key, String value) {
            // A repeated key replaces its earlier value in this stub's map, whereas Amplify keeps
            // a list of AuthUserAttribute entries.
            userAttributes.put(key.getKeyString(), value);
            return this;
        }

        public AuthSignUpOptions build() {
            return new AuthSignUpOptions(new LinkedHashMap<>(userAttributes));
        }
    }
}
