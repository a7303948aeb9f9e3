// Stand-in for Amplify v1's AuthStrategy: who an auth rule of a generated model allows.
package com.amplifyframework.core.model;

public enum AuthStrategy { OWNER, PRIVATE, PUBLIC }
