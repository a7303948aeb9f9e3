// Stand-in for Play Billing's BillingClient: its builder and response codes (the base class is androidx.compose.ui.platform.p_2).
package com.android.billingclient.api;

import android.content.Context;

public final class BillingClient {

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public interface BillingResponseCode {
        int OK = 0;
    }

    public static final class Builder {

        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are always allowed by the stand-in, so there is nothing to note. */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Play Billing's build() throws IllegalArgumentException when enablePendingPurchases() was
         * not called, but this build() makes no checks.
         */
        public BillingClientImpl build() {
            return new BillingClientImpl(context, listener);
        }
    }
}
