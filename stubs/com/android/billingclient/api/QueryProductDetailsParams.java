// Stand-in for Play Billing's QueryProductDetailsParams: the products (id a, type b) to ask about.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {

    public final List<Product> a;

    public QueryProductDetailsParams(Builder builder) {
        this.a = builder.products;
    }

    public static final class Builder {

        private List<Product> products = new ArrayList<>();

        /** Sets the products to ask about. */
        public Builder a(List<Product> products) {
            this.products = new ArrayList<>(products);
            return this;
        }
    }

    public static final class Product {

        public final String a;
        public final String b;

        Product(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {

            /** Product id. */
            public String a;
            /** Product type: "subs" or "inapp". */
            public String b;

            public Product a() {
                return new Product(this);
            }
        }
    }
}
