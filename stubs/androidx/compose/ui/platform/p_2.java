// Stand-in for Play Billing's BillingClient base class under the app build's renamed name (not Compose).
package androidx.compose.ui.platform;

import billingcore.ProductDetailsListener;
import com.android.billingclient.api.QueryProductDetailsParams;

public abstract class p_2 {

    /** Asks for the details of the products in params; the answer goes to listener. */
    public abstract void h(QueryProductDetailsParams params, ProductDetailsListener listener);
}
