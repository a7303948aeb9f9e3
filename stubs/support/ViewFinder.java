// Stand-in for Play Billing's failure-event builder under the app build's name support.ViewFinder.
package support;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfb;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static zzfb buildFailureEvent(int reason, int operation, BillingResult result) {
        return new zzfb(reason, operation, result);
    }
}
