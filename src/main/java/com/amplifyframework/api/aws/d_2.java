package com.amplifyframework.api.aws;

import websocket.WebSocketHandle;

/**
 * Task that runs one of the callbacks of an operation or web socket listener.
 */
public final class d_2 implements Runnable {
    public final int f;
    public final Object i;

    /**
     * Creates a task for the given target.
     * @param target the object the callback is run for
     * @param kind selects which callback is run
     */
    public d_2(Object target, int kind) {
        this.f = kind;
        this.i = target;
    }

    @Override
    public final void run() {
        switch (f) {
            case 0:
                MutiAuthSubscriptionOperation.c((MutiAuthSubscriptionOperation) i);
                break;
            case 1:
                SubscriptionEndpoint.AmplifyWebSocketListener.a((WebSocketHandle) i);
                break;
            default:
                MultiAuthAppSyncGraphQLOperation.a((MultiAuthAppSyncGraphQLOperation) i);
        }
    }

}
