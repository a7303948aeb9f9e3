// Stand-in for Play Billing's purchases query under the app build's name: the stand-in store's purchases of the type go to the listener.
package billingcore;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.f;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final String productType;
    private final PurchasesListener listener;

    public QueryPurchasesTask(BillingClientImpl client, String productType, PurchasesListener listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onQueryPurchasesResponse(f.i, PlayStoreStandIn.purchases(client.f, productType));
        return null;
    }
}
