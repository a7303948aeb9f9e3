/*
 * Connects a billing client and keeps purchase state and paywall prices in observable holders for
 * a paywall screen. startConnection must run first: it stores the client and analytics that every
 * later call reads, and it leads to onBillingSetupFinished. A successful setup queries in-app
 * purchases, then subscriptions, through queryPurchases and onQueryPurchasesResponse, using
 * productType as shared state to chain the two steps. It also issues two product-detail queries
 * whose answers fill the price fields. handlePurchases takes purchase-flow results, records a
 * conversion, logs analytics and acknowledges the purchase when needed.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.widget.d0_2;
import androidx.appcompat.widget.l_2;
import androidx.compose.ui.platform.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u_2;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.f;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.utils.UserAttributes;

import billingcore.AcknowledgeParams;
import billingcore.AcknowledgePurchaseTask;
import billingcore.BillingServiceConnection;
import billingcore.BillingSetupListener;
import billingcore.ProductDetailsListener;
import billingcore.PurchasesListener;
import billingcore.PurchasesReceiver;
import billingcore.QueryPurchasesFallback;
import billingcore.QueryPurchasesTask;
import billingcore.RetryTask;

import callbacks.AcknowledgeCallback;
import common.BillingEventLogger;
import common.EventDispatcher;
import logging.Logger;
import paywall.PaywallDialogFragment;
import support.ViewFinder;
import util.ProductList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the listener for its own queries: queryPurchases, onBillingSetupFinished and
 * BillingServiceConnection all hand this instance to the client, so every answer comes back
 * through the override methods below.
 */
public final class BillingViewModel extends ViewModel implements PurchasesListener, ProductDetailsListener, BillingSetupListener {

    /**
     * Only its openedFrom field is read, to name the paywall in the conversion event; when it is
     * null the event name ends in "null".
     */
    public PaywallDialogFragment offerConfig;

    /**
     * Null until startConnection stores it; queryPurchases and the acknowledgement step do nothing
     * while it is null, and both cast it to BillingClientImpl.
     */
    public p_2 billingClient;
    public FirebaseAnalytics analytics;

    /**
     * Set when a product with id "welravel_pro" arrives in onProductDetailsResponse;
     * lifetimeProduct is set likewise for "welravel_pro_lifetime".
     */
    public ProductDetails subscriptionProduct;

    public ProductDetails lifetimeProduct;

    public boolean isReady = false;

    public boolean freeTrialEligible = false;

    public final u_2<Boolean> subscribed = new u_2<>();

    public final u_2<Boolean> loading = new u_2<>(false);

    /**
     * Read only in handlePurchases, where its value becomes the suffix of a conversion event.
     */
    public final u_2<BillingPeriod> selectedPeriod = new u_2<>();

    public final u_2<String> yearlyPrice = new u_2<>();
    public final u_2<String> monthlyPrice = new u_2<>();
    public final u_2<String> lifetimePrice = new u_2<>();

    /**
     * Whole-number percent saving of the yearly plan over twelve monthly payments, computed in
     * onProductDetailsResponse.
     */
    public final u_2<Integer> discountPercent = new u_2<>();

    /**
     * Tracks which purchase type the pending query covers: empty at first, "inapp" once setup
     * succeeds, and "subs" after an empty in-app result.
     */
    public String productType = "";

    /**
     * Second half of the purchase chain. The first answer covers in-app purchases; an empty list
     * there starts the subscription query, and only an empty subscription answer clears the
     * "concierge" preference. A failed query only logs, so neither the preference nor productType
     * changes and the chain stops there.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {

        int responseCode = billingResult.a;

        if (responseCode == 0) {

            // Any non-empty list counts as ownership; products and purchase states are not
            // inspected here.
            if (!purchases.isEmpty()) {
                subscribed.k(true);
                App.Companion.getPreferencesForProVersion().edit().putBoolean("concierge", true).apply();
            } else {
                if ("inapp".equals(productType)) {
                    // no in-app purchase found, check the subscriptions next
                    productType = "subs";
                    queryPurchases("subs");
                } else {
                    // Also reached when productType is neither "inapp" nor "subs". subscribed is
                    // left as it was, so only the stored preference is cleared.
                    App.Companion.getPreferencesForProVersion().edit().putBoolean("concierge", false).apply();
                }
            }
        } else {
            Logger.log(String.valueOf(responseCode));
            Logger.log(billingResult.b);
        }
    }

    /**
     * Called once for each detail query sent in onBillingSetupFinished. Each call sees only the
     * products of its own query, so subscription and lifetime fields fill independently and in any
     * order.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetails) {

        int responseCode = billingResult.a;

        if (responseCode == 0) {
            for (ProductDetails product : (ArrayList<ProductDetails>) productDetails) {
                if ("welravel_pro".equals(product.c)) {

                    subscriptionProduct = product;

                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers = product.h;
                    if (subscriptionOffers != null) {

                        // Both amounts start at zero for each product, so a plan missing from the
                        // offers keeps zero and the discount step below is skipped.
                        long yearlyPriceAmount = 0L;
                        long monthlyPriceAmount = 0L;
                        for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOffers) {

                            ArrayList pricingPhaseList = offer.d.a;
                            // The last pricing phase of each offer supplies both the displayed
                            // price and the amount. This needs at least one phase per offer,
                            // because index size minus one is read.
                            ProductDetails.PricingPhase lastPhase = (ProductDetails.PricingPhase) pricingPhaseList.get(pricingPhaseList.size() - 1);
                            String formattedPrice = lastPhase.a;
                            String planId = offer.a;
                            boolean isMonth = "plan-monthly".equals(planId);

                            long priceAmountMicros = lastPhase.b;
                            if (isMonth) {
                                monthlyPrice.k(formattedPrice);
                                monthlyPriceAmount = priceAmountMicros;
                            }
                            // If several offers carry the same plan id, the last one in the list
                            // sets the price and amount.
                            if ("plan-yearly".equals(planId)) {
                                yearlyPrice.k(formattedPrice);
                                yearlyPriceAmount = priceAmountMicros;
                            }
                        }

                        // Both plans must be present. The 12.0 makes the division floating point;
                        // with long division a cheaper yearly plan would give 0 and the result
                        // would always be 100.
                        if (monthlyPriceAmount > 0 && yearlyPriceAmount > 0) {
                            // saving of the yearly plan against twelve monthly payments, in percent
                            int v = (int) ((1 - yearlyPriceAmount / (monthlyPriceAmount * 12.0)) * 100);
                            discountPercent.k(v);
                        }
                    }
                } else if ("welravel_pro_lifetime".equals(product.c)) {
                    lifetimeProduct = product;
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = product.a();
                    if (oneTimePurchaseOfferDetails != null) {
                        // Stays unset when the lifetime product has no one-time offer details.
                        lifetimePrice.k(oneTimePurchaseOfferDetails.a);
                    }
                }
            }
        } else {
            Logger.log(String.valueOf(responseCode));
            Logger.log(billingResult.b);
        }
    }

    /**
     * Also called directly by startConnection with failure results, so the else branch must stay
     * side-effect free beyond logging.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {

        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Must be set before queryPurchases, because queryPurchases can report back to
            // onQueryPurchasesResponse at once, and that handler reads productType to decide
            // whether to go on to subscriptions.
            productType = "inapp";
            queryPurchases("inapp");
            QueryProductDetailsParams.Product.Builder products = new QueryProductDetailsParams.Product.Builder();
            products.a = "welravel_pro";
            products.b = "subs";

            QueryProductDetailsParams.Product subscription = products.a();
            products = new QueryProductDetailsParams.Product.Builder();
            products.a = "welravel_pro_lifetime";
            products.b = "inapp";
            QueryProductDetailsParams.Product inAppLifeTime = products.a();

            // Each detail query carries a single product, so the subscription and the lifetime
            // product are requested in two separate calls below.
            QueryProductDetailsParams.Product[] subss = new QueryProductDetailsParams.Product[]{subscription};
            ProductList subsProducts = new ProductList<>(Arrays.asList(subss));
            QueryProductDetailsParams.Product[] inAppArray = new QueryProductDetailsParams.Product[]{inAppLifeTime};
            ProductList inAppProducts = new ProductList<>(Arrays.asList(inAppArray));

            QueryProductDetailsParams.Builder inapps = new QueryProductDetailsParams.Builder();
            inapps.a(inAppProducts);
            QueryProductDetailsParams inAppQuery = new QueryProductDetailsParams(inapps);

            QueryProductDetailsParams.Builder subs = new QueryProductDetailsParams.Builder();
            subs.a(subsProducts);
            QueryProductDetailsParams subsQuery = new QueryProductDetailsParams(subs);

            // The field is read again before each call, and a null client skips that query without
            // error.
            p_2 client = this.billingClient;
            if (client != null) {
                client.h(inAppQuery, this);
            }

            client = this.billingClient;
            if (client != null) {
                client.h(subsQuery, this);
            }
        } else {
            Logger.log(String.valueOf(responseCode));
            Logger.log(billingResult.b);
        }
    }

    /**
     * Only logs: no reconnection is tried and no state is reset, so queries after a disconnect
     * depend on whatever the client reports.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        Logger.log("billing disconnected");
    }

    /**
     * Chooses one of three paths from the client's state. A connection reported as valid goes
     * straight to onBillingSetupFinished. A client already connecting (b == 1) or closed (b == 3)
     * reports a failure result. Otherwise it binds to the billing service, and setup completes
     * later through BillingServiceConnection. Every path ends by passing
     * UserAttributes.isSubscribed() to subscribed.
     */
    public final void startConnection(FirebaseAnalytics analytics, BillingClientImpl billingClient) {
        this.analytics = analytics;
        this.billingClient = billingClient;
        if (billingClient.i()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            BillingEventLogger eventLogger = billingClient.g;
            zzfe successEvent = zzff.zzv();
            successEvent.zzj(6);
            eventLogger.logSuccess((zzff) successEvent.zzc());
            this.onBillingSetupFinished(f.i);
        } else {
            BillingEventLogger eventLogger;
            BillingResult result;
            zzfb event;
            if (billingClient.b == 1) {
                zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                eventLogger = billingClient.g;
                result = f.d;
                event = ViewFinder.buildFailureEvent(37, 6, result);
                eventLogger.logFailure(event);
                this.onBillingSetupFinished(result);
            } else if (billingClient.b == 3) {
                zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                eventLogger = billingClient.g;
                result = f.j;
                event = ViewFinder.buildFailureEvent(38, 6, result);
                eventLogger.logFailure(event);
                this.onBillingSetupFinished(result);
            } else {
                // Marking the client as connecting first means a second call made during binding
                // takes the "already connecting" branch above.
                billingClient.b = 1;

                l_2 broadcastManager = billingClient.e;

                //register broadcast receivers

                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

                PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.c;
                Context context = (Context) broadcastManager.b;
                // The registered flag keeps the receiver from being registered twice across
                // repeated connection attempts.
                if (!receiver.registered) {
                    l_2 receiverManager = receiver.broadcastManager;
                    // On API 33 and above registration goes through d0_2.g; older versions call
                    // registerReceiver directly.
                    if (Build.VERSION.SDK_INT >= 33) {
                        d0_2.g(context, (PurchasesReceiver) receiverManager.c, filter);
                    } else {
                        context.registerReceiver((PurchasesReceiver) receiverManager.c, filter);
                    }
                    receiver.registered = true;
                }

                zzb.zzi("BillingClient", "Starting in-app billing setup.");

                BillingServiceConnection serviceConnection = new BillingServiceConnection(billingClient, this);
                // The connection, built with this view model as listener, is stored on the client
                // before binding so that its callbacks can reach the client state.
                billingClient.i = serviceConnection;

                Intent billingServiceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                billingServiceIntent.setPackage("com.android.vending");
                PackageManager packageManager = billingClient.f_3.getPackageManager();

                //queryIntentServices: Retrieve all services that can match the given Intent
                List<ResolveInfo> services = packageManager.queryIntentServices(billingServiceIntent, 0);
                // Reason code for the failure event: 1 stays when a service resolved but has no
                // ServiceInfo, 41 when nothing resolved, 40 for a package other than
                // com.android.vending or a missing service name, and 39 when bindService returns
                // false.
                int reason = 1;
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // Binding happens only to a service in the com.android.vending package, so
                        // a look-alike service from another package goes down the failure path.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName component = new ComponentName(packageName, serviceName);
                            Intent bindIntent = new Intent(billingServiceIntent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.c);
                            if (billingClient.f_3.bindService(bindIntent, serviceConnection, 1)) {
                                zzb.zzi("BillingClient", "Service was bonded successfully.");
                                subscribed.k(UserAttributes.Companion.isSubscribed());
                                // The early return skips the failure handling below;
                                // onBillingSetupFinished then arrives later through the service
                                // connection.
                                return;
                            }

                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                            reason = 39;
                        } else {
                            zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                            reason = 40;
                        }
                    }
                } else {
                    reason = 41;
                }

                // Resetting b to 0 lets a later startConnection call try binding again instead of
                // taking the "already connecting" branch.
                billingClient.b = 0;
                zzb.zzi("BillingClient", "Billing service unavailable on device.");
                eventLogger = billingClient.g;
                result = f.c;
                event = ViewFinder.buildFailureEvent(reason, 6, result);
                eventLogger.logFailure(event);
                this.onBillingSetupFinished(result);
            }
        }

        subscribed.k(UserAttributes.Companion.isSubscribed());
    }

    /**
     * Response code 1 logs a cancelled-flow event, and other non-zero codes are ignored. On
     * success, only the first purchase whose state is not 4 is handled, because of the break at
     * the end. A missing purchaseState reads as 1, so such a purchase is handled.
     */
    public final void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode != 0) {
            if (responseCode == 1) {
                analytics.a(null, "paywall_cancelled_purchase_flow");
            }
        } else if (purchases != null) {

            for (Purchase purchase : purchases) {

                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    subscribed.k(true);
                    App.Companion.getPreferencesForProVersion().edit().putBoolean("concierge", true).apply();

                    JSONObject purchaseJson = purchase.c;
                    String orderId = purchaseJson.optString("orderId");
                    // An empty orderId becomes null, so nothing is saved for it.
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = null;
                    }
                    if (orderId != null) {
                        UserAttributes.Companion.saveOrderId(orderId);
                    }

                    // A null period becomes "", giving the event "paywall_convert_"; an enum value
                    // gives a name such as "paywall_convert_YEARLY".
                    Object period = selectedPeriod.d();
                    if (period == null) {
                        period = "";
                    }
                    PaywallDialogFragment offer = offerConfig;
                    String paywallName = offer != null ? offer.openedFrom : null;

                    analytics.a(null, "paywall_convert");
                    analytics.a(null, "paywall_convert_" + period);
                    analytics.a(null, "paywall_convert_" + paywallName);
                    // A missing acknowledged key reads as true, so such a purchase is never
                    // acknowledged here.
                    if (!purchaseJson.optBoolean("acknowledged", true)) {

                        // Takes "token" first and then "purchaseToken". When both are absent the
                        // token is an empty string, which the isEmpty branch below logs as a
                        // failure.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                        acknowledgeParams.purchaseToken = purchaseToken;

                        p_2 currentClient = this.billingClient;
                        if (currentClient != null) {

                            AcknowledgeCallback acknowledgeListener = new AcknowledgeCallback(8);

                            BillingClientImpl client = (BillingClientImpl) currentClient;

                            BillingEventLogger eventLogger;
                            BillingResult result;
                            int errorCode;
                            zzfb event;

                            // Each of the three guards only logs a failure event with its code.
                            // The acknowledgement listener is not called on these paths.
                            if (!client.i()) {
                                eventLogger = client.g;
                                result = f.j;
                                errorCode = 2;
                                event = ViewFinder.buildFailureEvent(errorCode, 3, result);
                                eventLogger.logFailure(event);
                            } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                                zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                                eventLogger = client.g;
                                result = f.g;
                                errorCode = 26;
                                event = ViewFinder.buildFailureEvent(errorCode, 3, result);
                                eventLogger.logFailure(event);
                            } else if (!client.m) {
                                eventLogger = client.g;
                                result = f.b;
                                errorCode = 27;
                                event = ViewFinder.buildFailureEvent(errorCode, 3, result);
                                eventLogger.logFailure(event);
                            } else {
                                // Runs the acknowledgement with a 30000 ms limit and a RetryTask.
                                // A null return logs code 25 with the result from client.k().
                                if (client.m(new AcknowledgePurchaseTask(client, acknowledgeParams, acknowledgeListener), 30000L, new RetryTask(0, client, acknowledgeListener), client.j()) == null) {
                                    result = client.k();
                                    client.g.logFailure(ViewFinder.buildFailureEvent(25, 3, result));
                                }
                            }
                        }
                        // Posted for every unacknowledged purchase, whether or not the
                        // acknowledgement started, and even while billingClient is null.
                        EventDispatcher.getDefault().post(Constants.ProgressEvent.FORCE_CHECK_PRO_UI);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Values held by selectedPeriod; their names become conversion-event suffixes through string
     * concatenation.
     */
    public enum BillingPeriod {
        YEARLY,
        MONTHLY,
        LIFETIME
    }

    /**
     * Does nothing while billingClient is null, so the purchase chain then never reaches
     * onQueryPurchasesResponse. Every failure path answers that handler synchronously with
     * zzu.zzk() as the list, which lets it log the code.
     */
    public final void queryPurchases(String type) {
        p_2 currentClient = this.billingClient;
        if (currentClient != null) {
            BillingClientImpl client = (BillingClientImpl) currentClient;
            BillingEventLogger eventLogger;
            BillingResult result;
            int maxTries;
            zzfb event;
            if (!client.i()) {
                eventLogger = client.g;
                result = f.j;
                // Despite its name, maxTries is the code passed first to buildFailureEvent, in the
                // same position as the reason codes in startConnection.
                maxTries = 2;
                event = ViewFinder.buildFailureEvent(maxTries, 9, result);
                eventLogger.logFailure(event);
                this.onQueryPurchasesResponse(result, zzu.zzk());
            } else if (TextUtils.isEmpty(type)) {
                zzb.zzj("BillingClient", "Please provide a valid product type.");
                eventLogger = client.g;
                result = f.e;
                maxTries = 50;
                event = ViewFinder.buildFailureEvent(maxTries, 9, result);
                eventLogger.logFailure(event);
                this.onQueryPurchasesResponse(result, zzu.zzk());
            } else {
                // Both the task and the fallback get this instance, so the asynchronous answer
                // also arrives in onQueryPurchasesResponse and continues the inapp-to-subs chain.
                QueryPurchasesTask queryTask = new QueryPurchasesTask(client, type, this, 1);
                QueryPurchasesFallback fallback = new QueryPurchasesFallback(client, this);
                // A null return means the task was not started. The result from client.k() is then
                // logged with code 25 and reported through the same handler.
                if (client.m(queryTask, 30000L, fallback, client.j()) == null) {
                    BillingResult timeoutResult = client.k();
                    client.g.logFailure(ViewFinder.buildFailureEvent(25, 9, timeoutResult));
                    this.onQueryPurchasesResponse(timeoutResult, zzu.zzk());
                }
            }
        }
    }
}
