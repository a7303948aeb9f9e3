/*
 * Binds the pricing section by hand, without data binding. bind looks up each required child of
 * the root with ViewFinder in a fixed order and wraps the three product cards in
 * ProductCardBinding objects. If any lookup returns null, it stops and throws, naming the first
 * missing id. The result keeps only the three card bindings; the guidelines and linear layouts are
 * checked for presence but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.ViewFinder;
import de.welravel.R;
import app.config.fetch.ProductCardBinding;

public final class PricingItemsBinding {
    /**
     * Card bindings for the lifetime, monthly and yearly items, each set once in the constructor.
     */
    public final ProductCardBinding itemPricingLifetime;

    public final ProductCardBinding itemPricingMonthly;

    public final ProductCardBinding itemPricingYearly;

    public PricingItemsBinding(
            ProductCardBinding lifetimePricing,
            ProductCardBinding monthlyPricing,
            ProductCardBinding yearlyPricing) {
        this.itemPricingLifetime = lifetimePricing;
        this.itemPricingMonthly = monthlyPricing;
        this.itemPricingYearly = yearlyPricing;
    }

    /**
     * Checks seven children in this order: guideline3, guideline4, the lifetime, monthly and
     * yearly items, then linearLayout7 and linearLayout8. Each card is bound right after it is
     * found.
     */
    public static PricingItemsBinding bind(View rootView) {
        // id is set to the view being looked up before each lookup, so when a lookup fails the
        // exception names that view.
        int id = R.id.guideline3;
        Guideline guideline3 = (Guideline) ViewFinder.findChildViewById(R.id.guideline3, rootView);

        if (guideline3 != null) {
            id = R.id.guideline4;
            Guideline guideline4 = (Guideline) ViewFinder.findChildViewById(R.id.guideline4, rootView);

            if (guideline4 != null) {
                id = R.id.item_pricing_lifetime;
                View lifetimeView = ViewFinder.findChildViewById(R.id.item_pricing_lifetime, rootView);

                if (lifetimeView != null) {
                    // Bound as soon as it is found; if a later view is missing, this card binding
                    // is dropped along with the exception.
                    ProductCardBinding lifetimePricing = ProductCardBinding.bind(lifetimeView);

                    id = R.id.item_pricing_monthly;
                    View monthlyView = ViewFinder.findChildViewById(R.id.item_pricing_monthly, rootView);

                    if (monthlyView != null) {
                        ProductCardBinding monthlyPricing = ProductCardBinding.bind(monthlyView);

                        id = R.id.item_pricing_yearly;
                        View yearlyView = ViewFinder.findChildViewById(R.id.item_pricing_yearly, rootView);

                        if (yearlyView != null) {
                            ProductCardBinding yearlyPricing = ProductCardBinding.bind(yearlyView);

                            id = R.id.linearLayout7;
                            LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout7, rootView);

                            if (linearLayout7 != null) {
                                id = R.id.linearLayout8;
                                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout8, rootView);

                                if (linearLayout8 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

                                    return new PricingItemsBinding(
                                            lifetimePricing,
                                            monthlyPricing,
                                            yearlyPricing);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: guideline3, guideline4 and the
        // lifetime item are found but item_pricing_monthly is missing. id was last set to
        // item_pricing_monthly, so the message is the prefix followed by that id's full resource
        // name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
