// Stand-in for Play Billing's BillingClientStateListener under the app build's name.
package billingcore;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
