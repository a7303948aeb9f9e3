// Stand-in for Play Billing's plain buy-intent call (product id and type only) under the app build's name, answered by the stand-in store.
package billingtasks;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PlayStoreStandIn;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Bundle> {
    private final String productId;

    /**
     * Only productId is kept, while Play Billing's callable also sends the product type.
     */
    public QueryPurchasesTask(BillingClientImpl client, String productId, String productType, int kind) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return PlayStoreStandIn.buyIntent(productId);
    }
}
