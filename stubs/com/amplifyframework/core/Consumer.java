// Stand-in for Amplify v1's Consumer: the callback that receives a result or an error.
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
