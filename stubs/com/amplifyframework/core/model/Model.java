// Stand-in for Amplify v1's Model: the interface of the generated models, identified by resolveIdentifier().
package com.amplifyframework.core.model;

public interface Model {
    String resolveIdentifier();

    enum Type { USER }
}
