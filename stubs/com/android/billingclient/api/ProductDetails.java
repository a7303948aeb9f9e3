// Stand-in for Play Billing's ProductDetails, read from the product's JSON as the Play Store sends it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {

    /** The product as JSON. */
    public final JSONObject b;
    /** Product id. */
    public final String c;
    /** Product type: "subs" or "inapp". */
    public final String d;
    /** Details token ("" when there is none). */
    public final String f;
    /** Serialized doc id ("" when there is none). */
    public final String g;
    /** Subscription offers; null for a one-time product. */
    public final List<SubscriptionOfferDetails> h;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
        }
        JSONObject oneTime = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
    }

    /** The one-time purchase offer; null for a subscription. */
    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    public static final class OneTimePurchaseOfferDetails {
        /** Formatted price. */
        public final String a;
        /** Offer token. */
        public final String b;

        OneTimePurchaseOfferDetails(JSONObject json) {
            a = json.optString("formattedPrice");
            b = json.optString("offerIdToken");
        }
    }

    public static final class SubscriptionOfferDetails {
        /** Base plan id. */
        public final String a;
        /** Offer id; null for the base plan itself. */
        public final String b;
        /** Offer token. */
        public final String c;
        public final PricingPhases d;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            a = json.getString("basePlanId");
            b = json.isNull("offerId") ? null : json.getString("offerId");
            c = json.getString("offerIdToken");
            d = new PricingPhases(json.getJSONArray("pricingPhases"));
        }
    }

    public static final class PricingPhases {
        /** The phases in order, the recurring price last. */
        public final ArrayList<PricingPhase> a = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            for (int i = 0; i < phases.length(); i++) {
                a.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }
    }

    public static final class PricingPhase {
        /** Formatted price. */
        public final String a;
        /** Price in micro-units of the currency. */
        public final long b;

        PricingPhase(JSONObject json) {
            a = json.optString("formattedPrice");
            b = json.optLong("priceAmountMicros");
        }
    }
}
