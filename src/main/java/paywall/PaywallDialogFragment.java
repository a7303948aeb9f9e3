/*
 * Shows a full-screen paywall dialog offering yearly, monthly and lifetime plans, drawn in a top
 * and a bottom pricing section that always receive the same data. Prices, the discount, the
 * selected period and the trial flag all come from a BillingViewModel taken from the hosting
 * activity. onCreateView must run first, because every later step reads the binding. onViewCreated
 * then sets fixed labels, paints once and registers the five handler classes, each of which calls
 * refreshPricing whenever it receives a non-null value. Dismissal is reported to an optional
 * listener.
 */
package paywall;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.welravel.R;
import de.welravel.helper.ExtentionKt;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Reflection;

import me.grantland.widget.AutofitTextView;

import app.billing.BillingViewModel;
import app.config.fetch.ProductCardBinding;
import app.map.FragmentActionClickListener;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.PricingItemsBinding;

public final class PaywallDialogFragment extends DialogFragment {

    public static final int STYLE = 0;

    public ButtonBarBinding binding;
    public FirebaseAnalytics mFirebaseAnalytics;
    public final LinkedHashMap<Integer, View> cache = new LinkedHashMap<>();
    public final DismissListener listener;
    /**
     * Starts empty and is replaced in onResume by the "openedFrom" argument when one exists, so a
     * missing argument yields the bare name "paywall_opened_".
     */
    public String openedFrom;
    public final ViewModelLazy viewModelLazy;

    /**
     * The framework recreates fragments through this constructor, so after such a rebuild the
     * listener is null and a dismissal notifies no one.
     */
    public PaywallDialogFragment() {
        this(null);
    }

    /**
     * The view model is not looked up here. The lambdas call requireActivity only when
     * getViewModel first runs, so the fragment can be built before it is attached.
     */
    public PaywallDialogFragment(DismissListener listener) {
        this.listener = listener;
        this.openedFrom = "";
        // The view model is shared with the hosting activity
        this.viewModelLazy = t0_2.b(this,
                Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory()
        );
    }

    public static final class PaywallDialogFactory {
        /**
         * openedFrom goes into the arguments Bundle, which the framework keeps across recreation,
         * whereas the listener lives only in a field and is lost then.
         */
        public static PaywallDialogFragment newInstance(String openedFrom, DismissListener listener) {
            PaywallDialogFragment fragment = new PaywallDialogFragment(listener);
            Bundle arguments = new Bundle();
            arguments.putString("openedFrom", openedFrom);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    /**
     * The first call resolves the model through the activity's store and factory, so it throws
     * IllegalStateException if the fragment is not attached. Later calls return the same cached
     * instance.
     */
    public final BillingViewModel getViewModel() {
        return (BillingViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned root itself. The binding must
        // exist before onViewCreated and refreshPricing, which dereference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_paywall, container, false);
        binding.setLifecycleOwner(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // With a transparent window background, only the layout's own background shows
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to come before the dialog is built, which happens after onCreate, so the
        // AppTheme style reaches the dialog window.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Context context = getContext();
        if (context != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            // The arguments are read on every resume. A missing or null "openedFrom" keeps the
            // current value, which is "" at first.
            Bundle arguments = getArguments();
            if (arguments != null) {
                String value = arguments.getString("openedFrom");
                if (value != null) {
                    openedFrom = value;
                }
            }

            // Two names are passed on each resume: first the source-specific one, where for
            // example "settings" gives "paywall_opened_settings", then the generic
            // "paywall_opened". Coming back to the dialog from another screen repeats both.
            mFirebaseAnalytics.a(
                    null,
                    "paywall_opened_" + openedFrom
            );
            mFirebaseAnalytics.a(
                    null,
                    "paywall_opened"
            );
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first paint below reads selectedPeriod, so YEARLY is handed to it before that paint.
        getViewModel().selectedPeriod.k(BillingViewModel.BillingPeriod.YEARLY);
        // Fixed labels and card clicks are set once for each section. Prices are left to
        // refreshPricing.
        setupPricingItems(binding.pricingTop);
        setupPricingItems(binding.pricingBottom);
        // Paints whatever values the model already holds before any observer is registered.
        refreshPricing();
        PlanChangeHandler planChangeHandler = new PlanChangeHandler(this);
        // Each observer is registered with the view's lifecycle owner, so it follows the view's
        // lifecycle rather than the fragment's and is released with the view.
        getViewModel().selectedPeriod.observe(getViewLifecycleOwner(), planChangeHandler::invoke);
        YearlyPriceHandler yearlyPriceHandler = new YearlyPriceHandler(this);
        getViewModel().yearlyPrice.observe(getViewLifecycleOwner(), yearlyPriceHandler::invoke);
        MonthlyPriceHandler monthlyPriceHandler = new MonthlyPriceHandler(this);
        getViewModel().monthlyPrice.observe(getViewLifecycleOwner(), monthlyPriceHandler::invoke);
        LifetimePriceHandler lifetimePriceHandler = new LifetimePriceHandler(this);
        getViewModel().lifetimePrice.observe(getViewLifecycleOwner(), lifetimePriceHandler::invoke);
        DiscountHandler discountHandler = new DiscountHandler(this);
        getViewModel().discountPercent.observe(getViewLifecycleOwner(), discountHandler::invoke);

        binding.button.setOnClickListener(
                new FragmentActionClickListener(this, 7)
        );
        // Closing goes through dismiss, so onDismiss still notifies the listener.
        binding.closeButton.setOnClickListener(v -> this.dismiss());

        ((ConstraintLayout) binding.trialActivation.cardTrial).setOnClickListener(v -> {
            // freeTrialEligible is the trial on/off flag, so each tap on the card switches between
            // the two texts.
            if (!getViewModel().freeTrialEligible) {
                activateFreeTrial();
            } else {
                deactivateFreeTrial();
            }
        });
        ((SwitchCompat) binding.trialActivation.trialSwitch).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch sets the trial state straight from isChecked, while the card toggles it
            // from the model's current flag.
            if (isChecked) activateFreeTrial();
            else deactivateFreeTrial();
        });
    }

    /**
     * Stores the flag in the activity-scoped model first, then swaps the title and the body text
     * to their activated strings.
     */
    public final void activateFreeTrial() {
        getViewModel().freeTrialEligible = true;
        ((AutofitTextView) binding.trialActivation.tvTrustText).setText(getString(R.string.activated_free_trial_title));
        ((AutofitTextView) binding.trialActivation.tvTrialText).setText(getString(R.string.activated_free_trial));
    }

    /**
     * Counterpart of activateFreeTrial: it clears the flag and restores the inactive title and
     * body text.
     */
    public final void deactivateFreeTrial() {
        getViewModel().freeTrialEligible = false;
        ((AutofitTextView) binding.trialActivation.tvTrustText).setText(getString(R.string.activate_free_trial_title));
        ((AutofitTextView) binding.trialActivation.tvTrialText).setText(getString(R.string.activate_free_trial));
    }

    /**
     * Sets the parts of one section that never change: interval labels, badges, and card clicks
     * that each choose a period. The yearly and monthly discount labels start hidden. Only
     * updatePricingSection shows the yearly one again, once a discount exists.
     */
    public final void setupPricingItems(PricingItemsBinding pricing) {
        ProductCardBinding itemPricingYearly = pricing.itemPricingYearly;
        ExtentionKt.gone((AutofitTextView) itemPricingYearly.discountLabel);
        ((AutofitTextView) itemPricingYearly.paymentInterval).setText(getString(R.string.yearly_label));
        ((CardView) itemPricingYearly.cardContainer).setOnClickListener(v ->
                getViewModel().selectedPeriod.k(BillingViewModel.BillingPeriod.YEARLY)
        );
        ((AutofitTextView) itemPricingYearly.additionalLabel).setText(getString(R.string.most_popular));

        ProductCardBinding itemPricingMonthly = pricing.itemPricingMonthly;
        ExtentionKt.gone((AutofitTextView) itemPricingMonthly.discountLabel);
        ((AutofitTextView) itemPricingMonthly.paymentInterval).setText(getString(R.string.monthly_label));
        ((CardView) itemPricingMonthly.cardContainer).setOnClickListener(v ->
                getViewModel().selectedPeriod.k(BillingViewModel.BillingPeriod.MONTHLY)
        );

        ProductCardBinding itemPricingLifetime = pricing.itemPricingLifetime;
        // The lifetime card reuses its discount label as a permanently visible one-time-payment
        // note.
        ExtentionKt.visible((AutofitTextView) itemPricingLifetime.discountLabel);
        ((AutofitTextView) itemPricingLifetime.discountLabel).setText(getString(R.string.one_time_payment));
        ((AutofitTextView) itemPricingLifetime.paymentInterval).setText(getString(R.string.lifetime));
        ((CardView) itemPricingLifetime.cardContainer).setOnClickListener(v ->
                getViewModel().selectedPeriod.k(BillingViewModel.BillingPeriod.LIFETIME)
        );

        ((AutofitTextView) itemPricingLifetime.additionalLabel).setText(getString(R.string.best_value));
    }

    /**
     * Repaints both sections from the model's current values. It needs the binding from
     * onCreateView, and every handler class calls it.
     */
    public final void refreshPricing() {
        updatePricingSection(binding.pricingTop);
        updatePricingSection(binding.pricingBottom);
    }

    public final void updatePricingSection(PricingItemsBinding pricing) {
        ProductCardBinding itemPricingLifetime = pricing.itemPricingLifetime;
        // A null price leaves the label's previous text rather than clearing it. The monthly and
        // yearly checks below work the same way.
        if (getViewModel().lifetimePrice.getValue() != null) {
            ((AutofitTextView) itemPricingLifetime.priceLabel).setText(getViewModel().lifetimePrice.getValue());
        }
        ProductCardBinding itemPricingMonthly = pricing.itemPricingMonthly;
        if (getViewModel().monthlyPrice.getValue() != null) {
            ((AutofitTextView) itemPricingMonthly.priceLabel).setText(getViewModel().monthlyPrice.getValue());
        }
        ProductCardBinding itemPricingYearly = pricing.itemPricingYearly;
        if (getViewModel().yearlyPrice.getValue() != null) {
            ((AutofitTextView) itemPricingYearly.priceLabel).setText(getViewModel().yearlyPrice.getValue());
        }
        // With discountPercent 30, the yearly discount label reads the save_money string, a space,
        // then "30%". A null discount leaves the label as it was, which is hidden at first.
        if (getViewModel().discountPercent.getValue() != null) {
            String messageDiscount =
                    getString(R.string.save_money) + " " + getViewModel().discountPercent.getValue() + "%";
            ExtentionKt.visible((AutofitTextView) itemPricingYearly.discountLabel);
            ((AutofitTextView) itemPricingYearly.discountLabel).setText(messageDiscount);
        }
        // Without an activity the colour cannot be resolved, so the whole highlight step is
        // skipped and the previous highlight stays.
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            int selectedColor = ContextCompat.getColor(currentActivity, R.color.cl_green);
            ((CardView) itemPricingYearly.pricingCard).setCardBackgroundColor(null);
            ((CardView) itemPricingMonthly.pricingCard).setCardBackgroundColor(null);
            ((CardView) itemPricingLifetime.pricingCard).setCardBackgroundColor(null);
            // All three cards are first reset to no background colour and no selected icon, so at
            // most one card ends up marked. A null period leaves all three unmarked.
            ExtentionKt.gone((ImageView) itemPricingLifetime.iconSelected);
            ExtentionKt.gone((ImageView) itemPricingYearly.iconSelected);
            ExtentionKt.gone((ImageView) itemPricingMonthly.iconSelected);
            if (getViewModel().selectedPeriod.getValue() == BillingViewModel.BillingPeriod.YEARLY) {
                ((CardView) itemPricingYearly.pricingCard).setCardBackgroundColor(selectedColor);
                ExtentionKt.visible((ImageView) itemPricingYearly.iconSelected);
                // Only the yearly plan has the free-trial offer, so only it shows the trial card;
                // a null period leaves its visibility as it is.
                ExtentionKt.visible((ConstraintLayout) binding.trialActivation.cardTrial);
            }
            // Picking monthly or lifetime hides the trial card, which only the yearly branch shows
            // again.
            if (getViewModel().selectedPeriod.getValue() == BillingViewModel.BillingPeriod.MONTHLY) {
                ((CardView) itemPricingMonthly.pricingCard).setCardBackgroundColor(selectedColor);
                ExtentionKt.visible((ImageView) itemPricingMonthly.iconSelected);
                ExtentionKt.gone((ConstraintLayout) binding.trialActivation.cardTrial);
            }
            if (getViewModel().selectedPeriod.getValue() == BillingViewModel.BillingPeriod.LIFETIME) {
                ((CardView) itemPricingLifetime.pricingCard).setCardBackgroundColor(selectedColor);
                ExtentionKt.visible((ImageView) itemPricingLifetime.iconSelected);
                ExtentionKt.gone((ConstraintLayout) binding.trialActivation.cardTrial);
            }
        }
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has handled the dismissal, and notifies the listener only if
        // one was supplied.
        DismissListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onPaywallDismissed();
        }
    }

    /**
     * Implemented by callers that need to know when the paywall closes. The callback takes no
     * arguments, so it carries neither the chosen plan nor the trial state.
     */
    public interface DismissListener {
        void onPaywallDismissed();
    }
}
