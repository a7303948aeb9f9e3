// Stand-in for Play Billing's acknowledge call under the app build's name: the stand-in store acknowledges the purchase and the listener hears its answer.
package billingcore;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PlayStoreStandIn;

import callbacks.AcknowledgeCallback;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final AcknowledgeParams params;
    private final AcknowledgeCallback listener;

    public AcknowledgePurchaseTask(BillingClientImpl client, AcknowledgeParams params, AcknowledgeCallback listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onAcknowledgePurchaseResponse(PlayStoreStandIn.acknowledge(client.f, params.purchaseToken));
        return null;
    }
}
