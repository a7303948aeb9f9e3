// Stand-in for the Play Store's billing service: products from catalogue.json, buy flows the user cancels, purchases only a test records.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStoreStandIn {

    private static JSONArray catalogue;
    /** Per application: the purchases its tests recorded and its clients. A new app starts with none. */
    private static final Map<Context, Store> STORES = new WeakHashMap<>();

    private static final class Store {
        final List<JSONObject> purchases = new ArrayList<>();
        final List<WeakReference<BillingClientImpl>> clients = new ArrayList<>();
    }

    private PlayStoreStandIn() {
    }

    private static Store store(Context context) {
        return STORES.computeIfAbsent(context.getApplicationContext(), app -> new Store());
    }

    static synchronized void connect(BillingClientImpl client) {
        store(client.f).clients.add(new WeakReference<>(client));
    }

    private static synchronized JSONArray catalogue() {
        if (catalogue == null) {
            try (InputStream in = PlayStoreStandIn.class.getResourceAsStream("catalogue.json")) {
                if (in == null) {
                    throw new IllegalStateException("catalogue.json is not on the class path beside PlayStoreStandIn");
                }
                catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("catalogue.json cannot be read", e);
            }
        }
        return catalogue;
    }

    private static JSONObject product(String productId) {
        JSONArray products = catalogue();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (product.optString("productId").equals(productId)) {
                return product;
            }
        }
        return null;
    }

    /** The details of the asked-for products that the catalogue holds under the same id and type. */
    static ArrayList<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> asked) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : asked) {
            JSONObject product = product(wanted.a);
            if (product != null && product.optString("type").equals(wanted.b)) {
                try {
                    found.add(new ProductDetails(product.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException("catalogue.json: bad entry for " + wanted.a, e);
                }
            }
        }
        return found;
    }

    /** The purchases of one type ("subs" or "inapp") this app holds: none unless a test recorded one. */
    public static synchronized List<Purchase> purchases(Context context, String productType) {
        List<Purchase> result = new ArrayList<>();
        for (JSONObject purchase : store(context).purchases) {
            if (productType.equals(purchase.optString("type"))) {
                result.add(toPurchase(purchase.toString()));
            }
        }
        return result;
    }

    /** The store's answer to a request to buy: the user cancels the purchase flow, so nothing is bought. */
    public static Bundle buyIntent(String productId) {
        Bundle answer = new Bundle();
        // No BUY_INTENT entry is put in, so there is no purchase screen to show, and code 1 is
        // Play Billing's USER_CANCELED.
        answer.putInt("RESPONSE_CODE", 1);
        answer.putString("DEBUG_MESSAGE", "The user cancelled the purchase of " + productId + ".");
        return answer;
    }

    /** Acknowledges a purchase this app holds; a token it does not hold answers ITEM_NOT_OWNED (8). */
    public static synchronized BillingResult acknowledge(Context context, String purchaseToken) {
        for (JSONObject purchase : store(context).purchases) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return f.i;
            }
        }
        return f.result(8, "Item is not owned by the user.");
    }

    /**
     * For tests only, nothing else may call it: records that the user bought productId (an id from
     * catalogue.json), unacknowledged. Purchase queries of the app of context then find it, and the
     * purchases-updated listener of each of its clients is told on the client's handler.
     */
    public static Purchase recordPurchaseForTest(Context context, String productId) {
        JSONObject product = product(productId);
        if (product == null) {
            throw new IllegalArgumentException("catalogue.json has no product " + productId);
        }
        JSONObject purchase = new JSONObject();
        String json;
        List<BillingClientImpl> clients = new ArrayList<>();
        synchronized (PlayStoreStandIn.class) {
            Store store = store(context);
            try {
                long now = System.currentTimeMillis();
                purchase.put("orderId", "GPA.stand-in-" + (store.purchases.size() + 1))
                        .put("packageName", context.getPackageName())
                        .put("productId", productId)
                        .put("productIds", new JSONArray().put(productId))
                        .put("type", product.optString("type"))
                        .put("purchaseTime", now)
                        .put("purchaseState", 0)
                        .put("purchaseToken", "stand-in-token:" + productId + ":" + now)
                        .put("quantity", 1)
                        .put("autoRenewing", "subs".equals(product.optString("type")))
                        .put("acknowledged", false);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            // Recorded purchases live only in this process's memory and are gone when it ends,
            // while the Play Store keeps purchases with the user's account.
            store.purchases.add(purchase);
            json = purchase.toString();
            for (WeakReference<BillingClientImpl> reference : store.clients) {
                BillingClientImpl client = reference.get();
                if (client != null) {
                    clients.add(client);
                }
            }
        }
        for (BillingClientImpl client : clients) {
            List<Purchase> update = new ArrayList<>();
            update.add(toPurchase(json));
            client.d.post(() -> client.listener.onPurchasesUpdated(f.i, update));
        }
        return toPurchase(json);
    }

    private static Purchase toPurchase(String json) {
        try {
            return new Purchase(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
