// Stand-in for Play services' DetectedActivity type constants.
package com.google.android.gms.location;

public final class DetectedActivity {
    public static final int STILL = 3;

    private DetectedActivity() {
    }
}
