package com.amplifyframework.api.aws;

import com.amplifyframework.api.graphql.GraphQLOperation;

/**
 * Task that runs one of the callbacks of a GraphQL operation.
 */
public final class c_2 implements Runnable {

    public final int f;
    public final GraphQLOperation i;

    /**
     * Creates a task for the given operation.
     * @param operation the operation whose callback is run
     * @param kind selects which callback is run
     */
    public c_2(GraphQLOperation operation, int kind) {
        this.f = kind;
        this.i = operation;
    }

    @Override
    public final void run() {
        switch (f) {
            case 0:
                MultiAuthAppSyncGraphQLOperation.OkHttpCallback.a((MultiAuthAppSyncGraphQLOperation) i);
                break;
            case 1:
                MutiAuthSubscriptionOperation.b((MutiAuthSubscriptionOperation) i);
                break;
            default:
                SubscriptionOperation.b((SubscriptionOperation) i);
        }
    }
}
