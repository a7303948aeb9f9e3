package com.amplifyframework.api.aws;

import com.amplifyframework.api.graphql.GraphQLOperation;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.core.Consumer;

/**
 * Passes a result to the operation.
 */
public final class g_2 implements Consumer {

    public final int a;
    public final GraphQLOperation b;

    /**
     * Creates the consumer.
     * @param operation the operation that receives the result
     * @param kind selects which handler receives the result
     */
    public g_2(GraphQLOperation operation, int kind) {
        this.a = kind;
        this.b = operation;
    }

    @Override
    public final void accept(Object value) {
        switch (a) {
            case 0:
                MutiAuthSubscriptionOperation.a((MutiAuthSubscriptionOperation) b, (GraphQLResponse) value);
                break;
            default:
                SubscriptionOperation.a((SubscriptionOperation) b, (String) value);
        }
    }
}
