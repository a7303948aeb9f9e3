// Stand-in for Play Billing's client as the app build names it when it builds one itself (a BillingClientImpl).
package com.android.billingclient.api;

import android.content.Context;

public final class a_2 extends BillingClientImpl {

    public a_2(Context context, PurchasesUpdatedListener listener) {
        super(context, listener);
    }
}
