// Stand-in for Amplify v1's Action: a callback without a value.
package com.amplifyframework.core;

public interface Action {
    void call();
}
