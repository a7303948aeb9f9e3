// Stand-in for Google Maps' JointType: how polyline segments are joined (0 is the default mitered joint).
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int ROUND = 2;
}
