// Stand-in for Play Billing's internal failure log event: why a call failed, which call, and its result.
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.BillingResult;

public final class zzfb {

    public final int reason;
    public final int operation;
    public final BillingResult result;

    public zzfb(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public String toString() {
        return "failure reason=" + reason + " operation=" + operation
                + " response=" + result.a + " \"" + result.b + "\"";
    }
}
