/*
 * Turns a button click into one of thirteen fragment actions, picked by an integer code fixed when
 * the listener is built. Each case casts the held fragment to the type that its code expects, then
 * closes a dialog, moves through navigation, passes user input to a view model or listener, or
 * starts a purchase. Most cases finish in a few calls. The paywall case is longer: it picks a
 * product and offer token from the selected billing period and builds BillingFlowParams. It then
 * checks the billing client's flags, builds a request bundle, waits up to 5000 ms for a buy intent
 * and starts ProxyBillingActivity. Each failure is logged through the client and posted to the
 * client's handler.
 */
package app.map;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.google.android.material.card.MaterialCardView;

import app.billing.BillingViewModel;
import app.dialogs.RideDifficultyDialog;
import app.dialogs.RenameRideDialog;
import app.dialogs.ResetPasswordDialog;
import app.dialogs.SelectDateBottomSheet;
import app.dialogs.SetGoalDialog;
import app.ui.binding.SelectDateBinding;
import auth.LoginViewModel;
import billingtasks.BillingResultRunnable;
import billingtasks.BuyIntentExtraParamsCallable;
import billingtasks.QueryPurchasesTask;
import de.welravel.R;
import de.welravel.fragment.RidePickerFragment;
import de.welravel.fragment.history.HistoryFragment;
import de.welravel.fragment.signin.NewPasswordFragment;
import de.welravel.fragment.signin.SigninFragment;
import de.welravel.fragment.signin.SigninOptionsFragment;
import de.welravel.fragment.signin.VerifyEmailFragment;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.utils.DefaultBottomSheetDialogFragment;
import de.welravel.helper.utils.WeightUnitPickerDialog;
import de.welravel.model.Ride;
import kotlin.jvm.internal.Intrinsics;
import logging.BillingLogger;
import navigation.ActionGlobalVerifyEmail;
import paywall.PaywallDialogFragment;
import viewmodel.RideDetailsViewModel;
import transactions.RealmTransaction;
import util.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds no state besides the code and the fragment. Each click reads the fragment's current
 * binding, view model or listener at that moment, not values captured when the listener was built.
 */
public final class FragmentActionClickListener
implements View.OnClickListener {
    // Selects which click action is performed on the fragment
    public final int action;
    /**
     * Must be an instance of the type that the chosen case casts to, otherwise the click throws
     * ClassCastException. Nothing checks the pairing at construction, so a wrong pairing shows up
     * only on the first click.
     */
    public final Fragment fragment;

    /**
     * The clicked view is used only by case 12 and the default case, which pass it on to static
     * handlers. Every other case ignores it.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DialogFragment dialog = (ImageGalleryFragment)this.fragment;
                // Kotlin's null guard: it throws NullPointerException naming the parameter when
                // the fragment is null. Each case repeats this check before touching its fragment.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1: {
                RidePickerFragment this$0 = (RidePickerFragment)this.fragment;
                int n = RidePickerFragment.requestCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The fragment opens its picker itself. This listener only forwards the click.
                this$0.showDialog();
                return;
            }
            case 2: {
                RenameRideDialog renameRideDialog = (RenameRideDialog)this.fragment;
                int n = RenameRideDialog.defaultValue;
                Intrinsics.checkNotNullParameter(renameRideDialog, "this$0");
                // The text is read as typed, with no trimming. So " Ride" and "Ride" count as
                // different titles, and the first would be saved with its leading space.
                String newTitle = ((EditText)renameRideDialog.getBinding().subtitleText).getText().toString();
                ViewModelLazy viewModel = renameRideDialog.viewModel;
                // The title is saved only when it differs from the ride's current title. The
                // dialog closes unless the save fails.
                if (!Intrinsics.areEqual(newTitle, ((RideDetailsViewModel)viewModel.getValue()).getRide().getTitle())) {
                    RideDetailsViewModel rideDetailsViewModel = (RideDetailsViewModel)viewModel.getValue();
                    Intrinsics.checkNotNullParameter(newTitle, "newRideTitle");
                    // The previous title is captured before the ride is changed, so the catch
                    // block below can put it back.
                    String oldTitle = rideDetailsViewModel.getRide().getTitle();
                    // The in-memory ride is changed and observers are told through rideUpdated
                    // before the Realm write. The screen therefore shows the new title while the
                    // write runs, and a failure has to undo both the change and the notification.
                    rideDetailsViewModel.getRide().setTitle(newTitle);
                    rideDetailsViewModel.rideUpdated.j(Boolean.TRUE);
                    Ride ride = rideDetailsViewModel.getRide();
                    try {
                        // Any exception thrown by the Realm transaction lands in the catch below,
                        // including one raised inside the transaction's own body.
                        App.Companion.getRealm().U(new RealmTransaction(ride, 10));
                    } catch (Exception e) {
                        // A failed save puts the old title back and keeps the dialog open
                        ride.setTitle(oldTitle);
                        // A second notification makes observers redraw with the restored title.
                        rideDetailsViewModel.rideUpdated.j(Boolean.TRUE);
                        Toast.makeText(renameRideDialog.getContext(), "Rename failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached in two cases: when the title was unchanged, where no write happens, or
                // after a successful save.
                renameRideDialog.dismiss();
                return;
            }
            case 3: {
                DialogFragment dialog = (RideDifficultyDialog)this.fragment;
                int n = RideDifficultyDialog.INIT_MARKER;
                // Closes the difficulty dialog with no further work.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 4: {
                SelectDateBottomSheet selectDateBottomSheet = (SelectDateBottomSheet)this.fragment;
                int n = SelectDateBottomSheet.STYLE_DEFAULT;
                Intrinsics.checkNotNullParameter(selectDateBottomSheet, "this$0");
                // The order is reset styles, mark the daily card, store the date, notify the
                // listener, then dismiss. The listener gets the new date before the sheet goes
                // away.
                selectDateBottomSheet.resetButtonStyles();
                SelectDateBinding binding = selectDateBottomSheet.binding;
                // binding is set only once the sheet's view exists. Reading it earlier throws an
                // uninitialized-property exception from the Kotlin runtime, so the throw after it
                // is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialCardView cardDaily = binding.cardDaily;
                SelectDateBottomSheet.applySelectedStyle(cardDaily);
                // The chained assignment stores DAILY on the sheet and hands that same value to
                // the listener in one step.
                Constants.StatisticsDate date = selectDateBottomSheet.selectedDate = Constants.StatisticsDate.DAILY;
                selectDateBottomSheet.listener.onDateSelected(date);
                selectDateBottomSheet.dismiss();
                return;
            }
            case 5: {
                SetGoalDialog setGoalDialog = (SetGoalDialog)this.fragment;
                int n = SetGoalDialog.INIT_MARKER;
                Intrinsics.checkNotNullParameter(setGoalDialog, "this$0");
                // The raw input is passed to the listener as it is, even when it is empty. Any
                // parsing or range check is left to the listener.
                String goal = setGoalDialog.getBinding().input.getText().toString();
                setGoalDialog.listener.onConfirm(goal);
                setGoalDialog.dismiss();
                return;
            }
            case 6: {
                HistoryFragment historyFragment = (HistoryFragment)this.fragment;
                int n = HistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // The selected month is cloned so that adding a month works on a copy. The
                // Calendar held in the LiveData is not changed unless the button check below lets
                // the new value through.
                Calendar current = historyFragment.getViewModel().selectedMonth.getValue();
                Object object;
                if (current != null) {
                    object = current.clone();
                } else {
                    object = null;
                }
                Calendar nextMonth;
                // clone returns Object, so the instanceof check restores the Calendar type. With
                // no selected month, nextMonth stays null and the click does nothing.
                if (object instanceof Calendar) {
                    nextMonth = (Calendar)object;
                } else {
                    nextMonth = null;
                }
                if (nextMonth != null) {
                    // Calendar.add carries into the year, so a December value becomes January of
                    // the following year.
                    nextMonth.add(Calendar.MONTH, 1);
                    // The flag is set before the button check. It is set even when the new month
                    // is not published.
                    historyFragment.getViewModel().monthChanged = true;
                    // updateNextMonthButton takes no argument and is not given nextMonth. Its
                    // boolean result alone decides whether the advanced month is published.
                    if (historyFragment.updateNextMonthButton()) {
                        historyFragment.getViewModel().selectedMonth.k(nextMonth);
                    }
                }
                return;
            }
            case 7: {
                PaywallDialogFragment paywallDialogFragment = (PaywallDialogFragment)this.fragment;
                int n = PaywallDialogFragment.STYLE;
                Intrinsics.checkNotNullParameter(paywallDialogFragment, "this$0");
                BillingViewModel billingViewModel = paywallDialogFragment.getViewModel();
                // A LIFETIME selection picks the one-time product. Any other period, including a
                // null value, picks the subscription product.
                Object period = billingViewModel.selectedPeriod.getValue();
                BillingViewModel.BillingPeriod lifetime = BillingViewModel.BillingPeriod.LIFETIME;
                ProductDetails productDetails;
                if (period == lifetime) {
                    productDetails = billingViewModel.lifetimeProduct;
                } else {
                    productDetails = billingViewModel.subscriptionProduct;
                }
                // If the chosen product has not been loaded yet, the click does nothing.
                if (productDetails != null) {
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                    paramsBuilder.a = productDetails;
                    if (productDetails.a() != null) {
                        paramsBuilder.b = productDetails.a().b;
                    }
                    BillingViewModel viewModel = paywallDialogFragment.getViewModel();
                    LiveData selectedPeriod = viewModel.selectedPeriod;
                    // Stays empty for a lifetime purchase, because only the subscription branch
                    // below looks for an offer. It also stays empty when no offer matches.
                    String offerToken = "";
                    if (selectedPeriod.getValue() != lifetime) {
                        ProductDetails subscriptionProduct = viewModel.subscriptionProduct;
                        if (subscriptionProduct != null) {
                            List offers = subscriptionProduct.h;
                            if (offers != null) {
                                // Picks the offer token that fits the selected plan and free trial eligibility
                                for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>)offers) {
                                    // Only the offer tag is compared here. The base plan id is
                                    // checked separately below.
                                    boolean isFreeTrial = Intrinsics.areEqual(offer.b, "free-trial-dev-determined");
                                    String token = offer.c;
                                    // A free-trial offer, with YEARLY selected and the user
                                    // eligible, skips the plan checks and is taken at once. Any
                                    // other offer goes through the base-plan checks.
                                    if (!isFreeTrial || selectedPeriod.getValue() != BillingViewModel.BillingPeriod.YEARLY || !viewModel.freeTrialEligible) {
                                        String basePlanId = offer.a;
                                        // A monthly base plan with MONTHLY selected falls through
                                        // to the final assignment, and the loop stops at the first
                                        // such offer.
                                        if (!Intrinsics.areEqual(basePlanId, "plan-monthly") || selectedPeriod.getValue() != BillingViewModel.BillingPeriod.MONTHLY) {
                                            // Offers whose base plan does not match the selected
                                            // period are skipped and leave the token unchanged.
                                            if (!Intrinsics.areEqual(basePlanId, "plan-yearly") || selectedPeriod.getValue() != BillingViewModel.BillingPeriod.YEARLY) {
                                                continue;
                                            }
                                            // A yearly match is kept but the search goes on when
                                            // the user is eligible or the offer carries a tag, so
                                            // a later free-trial offer can replace it. Example:
                                            // eligible, offers [yearly base (tag null), free
                                            // trial]: the first sets the token and continues, the
                                            // second wins and breaks. If not eligible, the yearly
                                            // base offer breaks at once.
                                            if (viewModel.freeTrialEligible || offer.b != null) {
                                                offerToken = token;
                                                continue;
                                            }
                                        }
                                    }
                                    offerToken = token;
                                    break;
                                }
                            }
                        }
                    }
                    // The token chosen from the period replaces whatever the builder held before.
                    // An unmatched subscription therefore ends with the empty token.
                    paramsBuilder.b = offerToken;
                    zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                    List paramsList = androidx.activity.n_2.S(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>(paramsList);
                    boolean hasProducts = !productDetailsParamsList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    BillingFlowParams.ProductDetailsParams firstParams = productDetailsParamsList.get(0);
                    // Every product after the first must have the same product type as the first,
                    // unless its type is play_pass_subs.
                    for (int i = 0; i < productDetailsParamsList.size(); i++) {
                        BillingFlowParams.ProductDetailsParams params = productDetailsParamsList.get(i);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            ProductDetails details = params.a;
                            if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // Package names must match the first product's, unless either the first
                    // product or the current one is play_pass_subs.
                    String packageName = firstParams.a.b.optString("packageName");
                    for (BillingFlowParams.ProductDetailsParams params : productDetailsParamsList) {
                        if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                && !packageName.equals(params.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    BillingFlowParams flowParams = new BillingFlowParams();
                    // True when the first product has a non-empty packageName. This flag later
                    // counts as an extra parameter, so it decides whether the client's l flag is
                    // required.
                    flowParams.a = hasProducts && !productDetailsParamsList.get(0).a.b.optString("packageName").isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    boolean hasOldSkuInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldSkuInfo && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // Every update field is null or zero. So neither prorationMode,
                    // oldSkuPurchaseToken nor originalExternalTransactionId is written to the
                    // bundle later.
                    BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams();
                    subscriptionUpdateParams.a = null;
                    subscriptionUpdateParams.c = 0;
                    subscriptionUpdateParams.d = 0;
                    subscriptionUpdateParams.b = null;
                    flowParams.d = subscriptionUpdateParams;
                    // Starting with an empty list here means skuDetailsList below is empty. The
                    // bundle is then built from the product details branch.
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = zzu.zzj(productDetailsParamsList);
                    Activity activity = paywallDialogFragment.getActivity();
                    // When the fragment has no activity or the view model has no billing client,
                    // the click ends silently without a result.
                    if (activity != null) {
                        androidx.compose.ui.platform.p_2 billingClient = paywallDialogFragment.getViewModel().billingClient;
                        if (billingClient != null) {
                            BillingClientImpl client = (BillingClientImpl)billingClient;
                            boolean ready = client.isReady();
                            Handler handler = client.d;
                            // Each failure branch below only assigns logger, result and
                            // failureEvent. The shared tail after the checks logs the event and
                            // posts the result, so every branch that reaches it must set all
                            // three.
                            BillingLogger logger;
                            BillingResult result;
                            zzfb failureEvent;
                            // A client that is not ready skips every launch step and goes straight
                            // to the shared failure tail.
                            if (!ready) {
                                logger = client.g;
                                result = com.android.billingclient.api.f.j;
                                failureEvent = ViewFinder.billingFailureEvent(2, 2, result);
                            } else {
                                ArrayList skuDetailsList = new ArrayList<>();
                                skuDetailsList.addAll(flowParams.f);
                                List flowProductParams = flowParams.e;
                                SkuDetails skuDetails = (SkuDetails)zzz.zza(skuDetailsList, null);
                                BillingFlowParams.ProductDetailsParams purchaseParams = (BillingFlowParams.ProductDetailsParams)zzz.zza(flowProductParams, null);
                                if (skuDetails != null) {
                                    throw null;
                                }
                                ProductDetails purchaseProduct = purchaseParams.a;
                                String productId = purchaseProduct.c;
                                String productType = purchaseProduct.d;
                                // Subscription products stop here when the client's j flag is
                                // false, logging the message shown.
                                if (productType.equals("subs") && !client.j) {
                                    zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                                    logger = client.g;
                                    result = com.android.billingclient.api.f.l;
                                    failureEvent = ViewFinder.billingFailureEvent(9, 2, result);
                                } else {
                                    // Any non-default flow option counts as an extra parameter.
                                    // With the values set above, b, c and d.b are null, d.c and
                                    // d.d are zero and g is false, so only flowParams.a, a
                                    // non-empty package name, can make this true.
                                    boolean hasExtraParams = flowParams.b != null || flowParams.c != null || flowParams.d.b != null
                                            || flowParams.d.c != 0 || flowParams.d.d != 0 || flowParams.a || flowParams.g;
                                    if (hasExtraParams && !client.l) {
                                        zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        logger = client.g;
                                        result = com.android.billingclient.api.f.f;
                                        failureEvent = ViewFinder.billingFailureEvent(18, 2, result);
                                    } else if (skuDetailsList.size() > 1 && !client.p) {
                                        zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                                        logger = client.g;
                                        result = com.android.billingclient.api.f.m;
                                        failureEvent = ViewFinder.billingFailureEvent(19, 2, result);
                                    } else if (flowProductParams.isEmpty() || client.q) {
                                        int failureCode;
                                        // The labelled block lets two paths leave with a failure
                                        // code to the shared tail: the unsupported-offer check and
                                        // the exception handlers. The success path and the
                                        // error-response path return from inside it.
                                        launch: {
                                            Callable callable;
                                            // With the l flag set, a detailed request carrying the
                                            // bundle is built. Without it, the request carries
                                            // only the product id and type.
                                            if (client.l) {
                                                boolean enablePendingPurchases = client.m;
                                                boolean enableAlternativeBilling = client.t;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", client.c);
                                                BillingFlowParams.SubscriptionUpdateParams updateParams = flowParams.d;
                                                int replacementMode = updateParams.d;
                                                // A non-zero replacement mode takes priority over
                                                // the proration mode, and both are stored under the
                                                // same prorationMode key. With both zero, as here,
                                                // no key is added.
                                                if (replacementMode != 0) {
                                                    bundle.putInt("prorationMode", replacementMode);
                                                } else {
                                                    int prorationMode = updateParams.c;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    bundle.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                                }
                                                if (flowParams.g) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                                    bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // These two flags come from the client's own
                                                // settings, not from the flow parameters.
                                                if (enablePendingPurchases) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (enableAlternativeBilling) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                // Only one of the two bundle layouts is built. The
                                                // SKU layout is used when skuDetailsList has
                                                // entries, and the product-details layout otherwise.
                                                if (!skuDetailsList.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    Iterator iterator = skuDetailsList.iterator();
                                                    if (iterator.hasNext()) {
                                                        iterator.next();
                                                        throw null;
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (skuDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                        if (1 < skuDetailsList.size()) {
                                                            skuDetailsList.get(1);
                                                            throw null;
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    // Sized one less than the product count, because the
                                                    // first product is the main purchase and only later
                                                    // ones are additional. With a single product both
                                                    // lists stay empty and are left out of the bundle.
                                                    ArrayList<String> additionalSkus = new ArrayList<>(flowProductParams.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(flowProductParams.size() - 1);
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    for (int i = 0; i < flowProductParams.size(); i++) {
                                                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams)flowProductParams.get(i);
                                                        ProductDetails details = params.a;
                                                        // details.f and details.g are added only when not
                                                        // empty. Every product's offer token is added, so
                                                        // the token list has exactly one entry per product.
                                                        if (!details.f.isEmpty()) {
                                                            skuDetailsTokens.add(details.f);
                                                        }
                                                        offerIdTokens.add(params.b);
                                                        String serializedDocId = details.g;
                                                        if (!TextUtils.isEmpty(serializedDocId)) {
                                                            serializedDocIds.add(serializedDocId);
                                                        }
                                                        if (i > 0) {
                                                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams)flowProductParams.get(i)).a.c);
                                                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams)flowProductParams.get(i)).a.d);
                                                        }
                                                    }
                                                    // This key is always written in the product-details
                                                    // layout. That makes the check below depend only on
                                                    // the client's n flag.
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                // A bundle with offer tokens and a client whose n
                                                // flag is false leaves the labelled block with code
                                                // 21, before any request is sent.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.n) {
                                                    logger = client.g;
                                                    result = com.android.billingclient.api.f.n;
                                                    failureCode = 21;
                                                    break launch;
                                                }
                                                if (skuDetails != null) {
                                                    throw null;
                                                }
                                                ProductDetails packageProduct = purchaseParams.a;
                                                boolean hasPackageName;
                                                // hasPackageName records whether skuPackageName was
                                                // added to the bundle. It is used below in choosing
                                                // the API version.
                                                if (!TextUtils.isEmpty(packageProduct.b.optString("packageName"))) {
                                                    bundle.putString("skuPackageName", packageProduct.b.optString("packageName"));
                                                    hasPackageName = true;
                                                } else {
                                                    hasPackageName = false;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // When the host activity was started with a
                                                // PROXY_PACKAGE extra, that package name and its
                                                // installed version name are added. A package that
                                                // is not installed is recorded as "package not
                                                // found" and the launch goes on.
                                                Intent intent = activity.getIntent();
                                                if (intent == null) {
                                                    zzb.zzj("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                client.f.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException exception) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // The first rule that matches wins: q with products
                                                // gives 17, else o with a package name gives 15,
                                                // else m gives 9, else 6. Example: q false, o true
                                                // and hasPackageName true gives 15.
                                                int apiVersion = client.q && !flowProductParams.isEmpty() ? 17
                                                        : client.o && hasPackageName ? 15 : client.m ? 9 : 6;
                                                callable = new BuyIntentExtraParamsCallable(client, apiVersion, productId, productType, flowParams, bundle);
                                            } else {
                                                callable = new QueryPurchasesTask(client, productId, productType, 0);
                                            }
                                            // The request runs as a Future, and its result is
                                            // awaited for at most 5000 ms on the calling thread.
                                            Future future = client.m(callable, 5000L, null, handler);
                                            try {
                                                Bundle buyIntentBundle = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = zzb.zzb(buyIntentBundle, "BillingClient");
                                                String debugMessage = zzb.zzf(buyIntentBundle, "BillingClient");
                                                // A non-zero response code is logged with its debug
                                                // message and posted to the handler as a
                                                // BillingResultRunnable. It returns directly and
                                                // does not go through the shared tail.
                                                if (responseCode != 0) {
                                                    zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    BillingResult errorResult = new BillingResult();
                                                    errorResult.a = responseCode;
                                                    errorResult.b = debugMessage;
                                                    client.g.log(ViewFinder.billingFailureEvent(3, 2, errorResult));
                                                    // Thread.interrupted also clears the thread's
                                                    // interrupt flag. An interrupted thread logs the
                                                    // failure but posts nothing.
                                                    if (Thread.interrupted()) {
                                                        return;
                                                    }
                                                    handler.post(new BillingResultRunnable(client, errorResult));
                                                    return;
                                                }
                                                // On success the PendingIntent from BUY_INTENT is
                                                // handed to ProxyBillingActivity, which this
                                                // activity starts. No BillingResult is posted from
                                                // this method on the success path.
                                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT", (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT"));
                                                activity.startActivity(buyIntent);
                                                return;
                                            } catch (TimeoutException | CancellationException e) {
                                                zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                logger = client.g;
                                                result = com.android.billingclient.api.f.k;
                                                failureCode = 4;
                                            } catch (Exception e) {
                                                zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                logger = client.g;
                                                result = com.android.billingclient.api.f.j;
                                                failureCode = 5;
                                            }
                                        }
                                        failureEvent = ViewFinder.billingFailureEvent(failureCode, 2, result);
                                    } else {
                                        zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        logger = client.g;
                                        result = com.android.billingclient.api.f.o;
                                        failureEvent = ViewFinder.billingFailureEvent(20, 2, result);
                                    }
                                }
                            }
                            // The one exit for every check and failure above: the event is logged,
                            // then the result is posted unless the thread was interrupted.
                            logger.log(failureEvent);
                            if (!Thread.interrupted()) {
                                handler.post(new BillingResultRunnable(client, result));
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                NewPasswordFragment newPasswordFragment = (NewPasswordFragment)this.fragment;
                int n = NewPasswordFragment.zeroValue;
                Intrinsics.checkNotNullParameter(newPasswordFragment, "this$0");
                LoginViewModel loginViewModel = (LoginViewModel)newPasswordFragment.viewModel.getValue();
                // The password is stored on the view model before navigating, so it is already set
                // when the verify-email destination opens with FORGOT_PASSWORD as its reason.
                String newPassword = newPasswordFragment.getBinding().newPassword.getText().toString();
                Intrinsics.checkNotNullParameter(newPassword, "<set-?>");
                loginViewModel.newPassword = newPassword;
                Constants.VerificationReason reason = Constants.VerificationReason.FORGOT_PASSWORD;
                ActionGlobalVerifyEmail directions = new ActionGlobalVerifyEmail(reason);
                ViewFinder.findNavController(newPasswordFragment).navigate(directions);
                return;
            }
            case 9: {
                Fragment signinFragment = (SigninFragment)this.fragment;
                int n = SigninFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(signinFragment, "this$0");
                DialogFragment resetPasswordDialog = new ResetPasswordDialog();
                // A non-cancelable dialog is not closed by the back button or an outside tap, so
                // only the dialog's own controls can close it. It is shown on the parent fragment
                // manager with no tag.
                resetPasswordDialog.setCancelable(false);
                resetPasswordDialog.show(signinFragment.getParentFragmentManager(), null);
                return;
            }
            case 10: {
                SigninOptionsFragment signinOptionsFragment = (SigninOptionsFragment)this.fragment;
                int n = SigninOptionsFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(signinOptionsFragment, "this$0");
                // Navigates to the email sign-up destination with no arguments and no navigation
                // options.
                ViewFinder.findNavController(signinOptionsFragment).navigate(R.id.signupEmailFragment, null, null);
                return;
            }
            case 11: {
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment)this.fragment;
                int n = VerifyEmailFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(verifyEmailFragment, "this$0");
                // Pops one entry from the navigation back stack, going back to the previous
                // destination.
                ViewFinder.findNavController(verifyEmailFragment).popBackStack();
                return;
            }
            case 12:
                // Handled by a static method that receives the dialog and the clicked view.
                DefaultBottomSheetDialogFragment.onPositiveButtonClick((DefaultBottomSheetDialogFragment)this.fragment, view);
                return;
            default:
                // Any code not listed above, including negatives and values over 12, lands here
                // and casts the fragment to WeightUnitPickerDialog.
                WeightUnitPickerDialog.onLbsClick((WeightUnitPickerDialog)this.fragment, view);
                return;
        }
    }

    /**
     * Callers must pair each code with its fragment type, for example code 5 with a SetGoalDialog,
     * since both values are stored without checks.
     */
    public FragmentActionClickListener(Fragment fragment, int n) {
        this.action = n;
        this.fragment = fragment;
    }
}
