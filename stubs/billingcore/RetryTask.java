// Stand-in for Play Billing's time-out of an acknowledge call under the app build's name: the listener hears SERVICE_TIMEOUT.
package billingcore;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f;

import callbacks.AcknowledgeCallback;

public final class RetryTask implements Runnable {
    private final BillingClientImpl client;
    private final AcknowledgeCallback listener;

    public RetryTask(int kind, BillingClientImpl client, AcknowledgeCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.g.logFailure(support.ViewFinder.buildFailureEvent(24, 3, f.k));
        listener.onAcknowledgePurchaseResponse(f.k);
    }
}
