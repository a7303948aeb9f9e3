// Stand-in for Amplify v1's ModelQuery: a request for one model by id from Amplify.API.
package com.amplifyframework.api.graphql.model;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.core.model.Model;

public final class ModelQuery {
    private ModelQuery() {}

    public static <M extends Model> GraphQLRequest<M> get(Class<M> modelClass, String id) {
        return new GraphQLRequest<>(GraphQLRequest.Operation.GET, modelClass, null, id);
    }
}
