// Stand-in for Play Billing's receiver holder under the app build's name (BillingClientImpl.e).
package androidx.appcompat.widget;

public final class l_2 {
    public Object b;
    public Object c;

    public l_2(Object b) {
        this.b = b;
    }
}
