/*
 * Binds one pricing card from an inflated view tree. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is missing; otherwise it hands the found views to
 * the constructor, which stores them in untyped fields. Callers must cast a field back to its view
 * type before use. A missing child becomes a NullPointerException whose message carries that ID's
 * resource name.
 */
package app.config.fetch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import de.welravel.R;

import me.grantland.widget.AutofitTextView;
import util.ViewFinder;

/**
 * The views of one pricing card.
 */
public final class ProductCardBinding {
    /**
     * Holds the root view passed as the constructor's first argument.
     */
    public final Object listeners;
    public final Object additionalLabel;
    public final Object discountLabel;
    public final Object cardContainer;
    public final Object iconSelected;
    public final Object paymentInterval;
    public final Object priceLabel;
    public final Object pricingCard;

    public ProductCardBinding(CardView root, AutofitTextView additionalLabel, AutofitTextView discountLabel, CardView card, ImageView iconSelected, AutofitTextView paymentInterval, AutofitTextView priceLabel, CardView pricingCard) {
        super();
        this.listeners = root;
        this.additionalLabel = additionalLabel;
        this.discountLabel = discountLabel;
        this.cardContainer = card;
        this.iconSelected = iconSelected;
        this.paymentInterval = paymentInterval;
        this.priceLabel = priceLabel;
        this.pricingCard = pricingCard;
    }

    /**
     * Requires rootView itself to be a CardView, because it is cast directly and also stored as
     * cardContainer. A different root type throws ClassCastException once the first three lookups
     * succeed.
     */
    public static ProductCardBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so when a check fails, the code after
        // the nested ifs reports that exact view; for example, a missing price label leaves id at
        // R.id.priceLabel.
        int id = R.id.additionalLabel;
        AutofitTextView additionalLabel = (AutofitTextView)ViewFinder.findChildViewById(id, rootView);
        if (additionalLabel != null) {
            id = R.id.discountLabel;
            AutofitTextView discountLabel = (AutofitTextView)ViewFinder.findChildViewById(id, rootView);
            if (discountLabel != null) {
                // The guideline and the linear layout are only checked for presence; neither is
                // passed to the constructor.
                id = R.id.guideline5;
                Guideline guideline5 = (Guideline)ViewFinder.findChildViewById(id, rootView);
                if (guideline5 != null) {
                    CardView card = (CardView)rootView;
                    id = R.id.iconSelected;
                    ImageView iconSelected = (ImageView)ViewFinder.findChildViewById(id, rootView);
                    if (iconSelected != null) {
                        id = R.id.linearLayout6;
                        LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(id, rootView);
                        if (linearLayout != null) {
                            id = R.id.paymentInterval;
                            AutofitTextView paymentInterval = (AutofitTextView)ViewFinder.findChildViewById(id, rootView);
                            if (paymentInterval != null) {
                                id = R.id.priceLabel;
                                AutofitTextView priceLabel = (AutofitTextView)ViewFinder.findChildViewById(id, rootView);
                                if (priceLabel != null) {
                                    id = R.id.pricing_card;
                                    CardView pricingCard = (CardView)ViewFinder.findChildViewById(id, rootView);
                                    if (pricingCard != null) {
                                        // rootView is passed twice, once as the root and once as
                                        // the card container.
                                        return new ProductCardBinding(card, additionalLabel, discountLabel, card, iconSelected, paymentInterval, priceLabel, pricingCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
