package com.amplifyframework.api.aws;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLOperation;
import com.amplifyframework.core.Consumer;

/**
 * Passes an error to the operation.
 */
public final class h_2 implements Consumer {

    public final int a;
    public final GraphQLOperation b;

    /**
     * Creates the consumer.
     * @param operation the operation that receives the error
     * @param kind selects which handler receives the error
     */
    public h_2(GraphQLOperation operation, int kind) {
        this.a = kind;
        this.b = operation;
    }

    @Override
    public final void accept(Object value) {
        switch (a) {
            case 0:
                MutiAuthSubscriptionOperation.e((MutiAuthSubscriptionOperation) b, (ApiException) value);
                break;
            default:
                SubscriptionOperation.d((SubscriptionOperation) b, (ApiException) value);
        }
    }
}
