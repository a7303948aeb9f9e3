// Stand-in for Play Billing's internal table of fixed BillingResults, under the app build's name f.
package com.android.billingclient.api;

public final class f {

    /** Feature not supported: the client cannot acknowledge purchases. */
    public static final BillingResult b = result(-2, "Client does not support acknowledging purchases.");
    /** Billing unavailable: no Play Store billing service on the device. */
    public static final BillingResult c = result(3, "Billing service unavailable on device.");
    /** Developer error: a connection is already being set up. */
    public static final BillingResult d = result(5, "Client is already in the process of connecting to billing service.");
    /** Developer error: no product type given. */
    public static final BillingResult e = result(5, "Product type must be provided.");
    /** Feature not supported: extra buy-intent parameters. */
    public static final BillingResult f = result(-2, "Client does not support extra params.");
    /** Developer error: no purchase token given. */
    public static final BillingResult g = result(5, "Invalid purchase token.");
    /** OK. */
    public static final BillingResult i = result(0, "");
    /** Service disconnected: the client is not connected (or was closed). */
    public static final BillingResult j = result(-1, "Service not connected.");
    /** Service timeout. */
    public static final BillingResult k = result(-3, "Timeout communicating with service.");
    /** Feature not supported: subscriptions. */
    public static final BillingResult l = result(-2, "Client does not support subscriptions.");
    /** Feature not supported: several items in one purchase. */
    public static final BillingResult m = result(-2, "Client does not support multi-item purchases.");
    /** Feature not supported: offer tokens. */
    public static final BillingResult n = result(-2, "Client does not support offer tokens.");
    /** Feature not supported: purchases with ProductDetails. */
    public static final BillingResult o = result(-2, "Client does not support ProductDetails.");

    private f() {
    }

    static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }
}
