// Stand-in for Google Mobile Ads' InitializationStatus: the (empty) outcome of initialisation.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {
    }
}
