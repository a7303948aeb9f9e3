// Stand-in for Amplify v1's ModelMutation: requests that create, update or delete a model in Amplify.API.
package com.amplifyframework.api.graphql.model;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.core.model.Model;

public final class ModelMutation {
    private ModelMutation() {}

    public static <M extends Model> GraphQLRequest<M> create(M model) {
        return new GraphQLRequest<>(GraphQLRequest.Operation.CREATE, model.getClass(), model, model.resolveIdentifier());
    }

    /** The whole model replaces the stored one: fields left null are cleared, as the service does with null inputs. */
    public static <M extends Model> GraphQLRequest<M> update(M model) {
        return new GraphQLRequest<>(GraphQLRequest.Operation.UPDATE, model.getClass(), model, model.resolveIdentifier());
    }

    public static <M extends Model> GraphQLRequest<M> delete(M model) {
        return new GraphQLRequest<>(GraphQLRequest.Operation.DELETE, model.getClass(), model, model.resolveIdentifier());
    }
}
