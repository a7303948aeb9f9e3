package com.amplifyframework.api.aws;

public final class e_2 implements Runnable {

    public final int f;
    public final MutiAuthSubscriptionOperation i;

    public e_2(MutiAuthSubscriptionOperation subscriptionOperation, int kind) {
        this.f = kind;
        this.i = subscriptionOperation;
    }

    @Override
    public final void run() {
        switch (f) {
            case 0:
                MutiAuthSubscriptionOperation.c(i);
                break;
            default:
                MutiAuthSubscriptionOperation.c(i);
        }
    }
}
