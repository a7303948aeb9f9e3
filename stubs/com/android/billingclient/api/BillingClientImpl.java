// Stand-in for Play Billing's BillingClientImpl: the fields and helpers the app's inlined billing code uses, on the always-connected PlayStoreStandIn.
package com.android.billingclient.api;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.l_2;
import androidx.compose.ui.platform.p_2;

import billingcore.ProductDetailsListener;
import common.BillingEventLogger;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends p_2 {

    /**
     * Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. The stand-in store is
     * in this process and needs no service binding, so a new client is connected at once.
     */
    public int b = 2;
    /** Library version sent to the store. */
    public String c = "6.0.1";
    /** Main-thread handler that results are posted on. */
    public final Handler d = new Handler(Looper.getMainLooper());
    /** Holder of the purchases broadcast receiver; the stand-in store sends no broadcasts, so none. */
    public l_2 e;
    public final Context f;
    public final Context f_3;
    public final BillingEventLogger g = new BillingEventLogger();
    /** Connection to the store's billing service; the stand-in store needs none. */
    public ServiceConnection i;
    // What the store supports, each answered yes by the stand-in store: subscriptions (j), extra
    // buy-intent params (l), API 9 with pending purchases and acknowledgement (m), offer tokens (n),
    // the package-name buy intent (o), multi-item purchases (p), purchases with ProductDetails (q).
    public boolean j = true;
    public boolean l = true;
    public boolean m = true;
    public boolean n = true;
    public boolean o = true;
    public boolean p = true;
    public boolean q = true;
    /** Alternative billing, which the app never turns on. */
    public boolean t;
    /** Told of purchase updates: a buy flow's failed end, a purchase a test recorded. */
    public final PurchasesUpdatedListener listener;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.f = context;
        this.f_3 = context;
        this.listener = listener;
        PlayStoreStandIn.connect(this);
    }

    /** Whether the client is connected. */
    public boolean i() {
        return b == 2;
    }

    public boolean isReady() {
        return i();
    }

    /** The handler for time-outs. */
    public Handler j() {
        return d;
    }

    /** The result when a call could not be run: disconnected, or else an error. */
    public BillingResult k() {
        return b == 0 || b == 3 ? com.android.billingclient.api.f.j
                : com.android.billingclient.api.f.result(6, "An internal error occurred.");
    }

    /**
     * Runs a call to the store. The stand-in store answers at once, so the call runs here on the
     * caller's thread, is done when this returns, and never reaches its time-out.
     */
    public <T> Future<T> m(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> future = new FutureTask<>(call);
        future.run();
        return future;
    }

    /** Product details from the stand-in store's catalogue, for the products asked for. */
    @Override
    public void h(QueryProductDetailsParams params, ProductDetailsListener listener) {
        if (!i()) {
            listener.onProductDetailsResponse(com.android.billingclient.api.f.j, new ArrayList<ProductDetails>());
            return;
        }
        listener.onProductDetailsResponse(com.android.billingclient.api.f.i, PlayStoreStandIn.productDetails(params.a));
    }
}
