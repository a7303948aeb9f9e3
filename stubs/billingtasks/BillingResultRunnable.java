// Stand-in for Play Billing's posting of a buy flow's failed result under the app build's name: the client's purchases-updated listener hears it.
package billingtasks;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;

public final class BillingResultRunnable implements Runnable {
    private final BillingClientImpl client;
    private final BillingResult result;

    public BillingResultRunnable(BillingClientImpl client, BillingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.listener.onPurchasesUpdated(result, null);
    }
}
