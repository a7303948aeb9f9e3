// Stand-in for Play Billing's failure-event builder under the app build's name util.ViewFinder (the name also holds other libraries' helpers, added by their owners).
package util;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfb;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static zzfb billingFailureEvent(int reason, int operation, BillingResult result) {
        return new zzfb(reason, operation, result);
    }
}
