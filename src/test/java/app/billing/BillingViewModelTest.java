/*
 * Runs BillingViewModel under Robolectric against a billing client built the way the app builds
 * it, and checks subscription state, store prices and the stored user attributes. connect wires
 * the client's purchase listener to handlePurchases, starts the connection and then drains the
 * main looper, so the store's asynchronous callbacks have run before any assertion. The first test
 * checks that the unpaid state turns pro only after a purchase is recorded and acknowledged; the
 * second checks that a purchase made before connecting is found while connecting.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.welravel.helper.utils.UserAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Robolectric supplies the Application and the main Looper that the billing client and Firebase
 * Analytics need.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {

    /** Connects the way the activities do: their purchases-updated listener hands the result to handlePurchases. */
    private static BillingViewModel connect(Application app) {
        BillingViewModel viewModel = new BillingViewModel();
        BillingClientImpl client = BillingClient.newBuilder(app)
                .setListener(viewModel::handlePurchases)
                .enablePendingPurchases()
                .build();
        viewModel.startConnection(FirebaseAnalytics.getInstance(app), client);
        // Idling the main looper runs every queued callback, so the connection and the queries it
        // starts have finished by the time connect returns.
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel;
    }

    @Test
    public void onlyAPurchaseMakesTheAppPro() {
        Application app = RuntimeEnvironment.getApplication();
        BillingViewModel viewModel = connect(app);

        // the store answers unpaid: no purchase, no pro
        assertEquals(Boolean.FALSE, viewModel.subscribed.getValue());
        assertFalse(UserAttributes.Companion.isSubscribed());
        // the prices of the plans come from the store's products
        assertEquals("€4.99", viewModel.monthlyPrice.getValue());
        assertEquals("€29.99", viewModel.yearlyPrice.getValue());
        assertEquals("€59.99", viewModel.lifetimePrice.getValue());
        assertEquals(Integer.valueOf(49), viewModel.discountPercent.getValue());

        Purchase bought = PlayStoreStandIn.recordPurchaseForTest(app, "welravel_pro");
        // The looper is idled again so the update passes through the listener set in connect
        // before subscribed is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, viewModel.subscribed.getValue());
        assertTrue(UserAttributes.Companion.isSubscribed());
        // The order id stored in UserAttributes must equal the orderId read from the bought
        // purchase.
        assertEquals(bought.c.optString("orderId"), UserAttributes.Companion.getOrderId());
        // the new purchase was acknowledged with the store
        List<Purchase> held = PlayStoreStandIn.purchases(app, "subs");
        // purchases(app, "subs") lists the subscription purchases; the first and only one recorded
        // must now be marked acknowledged.
        assertTrue(held.get(0).c.optBoolean("acknowledged"));
    }

    @Test
    public void aSubscriptionBoughtEarlierIsRestoredOnConnecting() {
        Application app = RuntimeEnvironment.getApplication();
        // The purchase is recorded before connect, so only the restore during connecting can make
        // the app pro.
        PlayStoreStandIn.recordPurchaseForTest(app, "welravel_pro");

        // no lifetime purchase, so the subscriptions are asked for next
        BillingViewModel viewModel = connect(app);

        // The LiveData and the stored attribute must both agree after the restore.
        assertEquals(Boolean.TRUE, viewModel.subscribed.getValue());
        assertTrue(UserAttributes.Companion.isSubscribed());
    }
}
