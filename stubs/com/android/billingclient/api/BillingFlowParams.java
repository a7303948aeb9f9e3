// Stand-in for Play Billing's BillingFlowParams, filled in field by field by the app's inlined builder.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {

    /** Whether the products carry a package name (counts as an extra param). */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Obfuscated profile id. */
    public String c;
    public SubscriptionUpdateParams d;
    /** The products to buy. */
    public List<ProductDetailsParams> e;
    /** The SkuDetails to buy (old API). */
    public ArrayList<SkuDetails> f;
    /** Whether the offer is personalised. */
    public boolean g;

    public static final class ProductDetailsParams {

        public final ProductDetails a;
        /** Offer token. */
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    public static final class SubscriptionUpdateParams {
        /** Old purchase token. */
        public String a;
        /** Original external transaction id. */
        public String b;
        /** Proration mode. */
        public int c;
        /** Replacement mode. */
        public int d;
    }
}
