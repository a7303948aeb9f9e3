// Stand-in for Play Billing's Purchase: the purchase as the Play Store describes it in JSON (c).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

    public final JSONObject c;

    /**
     * Play Billing's constructor also takes the purchase signature, but this one takes only the
     * JSON.
     */
    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
