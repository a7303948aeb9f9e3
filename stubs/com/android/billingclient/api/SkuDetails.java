// Stand-in for Play Billing's SkuDetails: the app only ever has none, so the class holds nothing.
package com.android.billingclient.api;

public final class SkuDetails {

    private SkuDetails() {
    }
}
