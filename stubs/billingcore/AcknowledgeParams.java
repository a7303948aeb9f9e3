// Stand-in for Play Billing's AcknowledgePurchaseParams under the app build's name: the token of the purchase to acknowledge.
package billingcore;

public final class AcknowledgeParams {
    public String purchaseToken;
}
