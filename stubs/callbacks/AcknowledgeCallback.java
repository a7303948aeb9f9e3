// Stand-in for the acknowledge listener (Play Billing's AcknowledgePurchaseResponseListener) the app hands to the billing client under the app build's name; the app does nothing with the answer.
package callbacks;

import com.android.billingclient.api.BillingResult;

public final class AcknowledgeCallback {
    public AcknowledgeCallback(int kind) {
    }

    /** The acknowledgement's answer; the app goes on whatever it is (BillingViewModel posts FORCE_CHECK_PRO_UI itself). */
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
