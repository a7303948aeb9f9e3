// Stand-in for Amplify v1's ModelOperation: the operations an auth rule of a generated model names.
package com.amplifyframework.core.model;

public enum ModelOperation { CREATE, UPDATE, DELETE, READ }
