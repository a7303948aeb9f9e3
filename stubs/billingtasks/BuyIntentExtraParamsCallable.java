// Stand-in for Play Billing's buy-intent call with extra params under the app build's name, answered by the stand-in store.
package billingtasks;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PlayStoreStandIn;

import java.util.concurrent.Callable;

public final class BuyIntentExtraParamsCallable implements Callable<Bundle> {
    private final String productId;

    /**
     * Keeps only productId, while Play Billing's callable sends the other arguments on in its
     * buy-intent call.
     */
    public BuyIntentExtraParamsCallable(BillingClientImpl client, int apiVersion, String productId, String productType,
            BillingFlowParams params, Bundle extras) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return PlayStoreStandIn.buyIntent(productId);
    }
}
