// Stand-in for Amplify v1's GraphQLResponse: the data of an answered request, or the errors the service gave.
package com.amplifyframework.api.graphql;

import java.util.List;

public final class GraphQLResponse<T> {
    private final T data;
    private final List<Error> errors;

    public GraphQLResponse(T data, List<Error> errors) {
        this.data = data;
        this.errors = errors;
    }

    public T getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public String toString() {
        return "GraphQLResponse{data=" + data + ", errors=" + errors + "}";
    }

    /**
     * Holds only a message, without the locations, path and extensions that Amplify's GraphQL
     * error carries.
     */
    public static final class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "GraphQLResponse.Error{message=" + message + "}";
        }
    }
}
