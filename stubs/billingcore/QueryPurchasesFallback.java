// Stand-in for Play Billing's time-out of a purchases query under the app build's name: the listener hears SERVICE_TIMEOUT and no purchases.
package billingcore;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zzu;

public final class QueryPurchasesFallback implements Runnable {
    private final BillingClientImpl client;
    private final PurchasesListener listener;

    public QueryPurchasesFallback(BillingClientImpl client, PurchasesListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.g.logFailure(support.ViewFinder.buildFailureEvent(24, 9, f.k));
        listener.onQueryPurchasesResponse(f.k, zzu.zzk());
    }
}
