// Stand-in for Play Billing's ProductDetailsResponseListener under the app build's name.
package billingcore;

import com.android.billingclient.api.BillingResult;
import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetails);
}
