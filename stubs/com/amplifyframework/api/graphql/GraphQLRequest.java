// Stand-in for Amplify v1's GraphQLRequest: one model operation (create, update, delete or get by id) for Amplify.API.
package com.amplifyframework.api.graphql;

import com.amplifyframework.core.model.Model;

/** Built by ModelMutation and ModelQuery; R is the type of the response data. */
public final class GraphQLRequest<R> {
    public enum Operation { CREATE, UPDATE, DELETE, GET }

    public final Operation operation;
    public final Class<? extends Model> modelClass;
    /** The input of a mutation; null for a query. */
    public final Model model;
    /** The id a query asks for, or the mutation input's id. */
    public final String id;

    /**
     * Unlike Amplify's request, which carries a GraphQL document and its variables, this stub
     * keeps only the operation, model class, input and id.
     */
    public GraphQLRequest(Operation operation, Class<? extends Model> modelClass, Model model, String id) {
        this.operation = operation;
        this.modelClass = modelClass;
        this.model = model;
        this.id = id;
    }
}
