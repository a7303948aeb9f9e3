// Stand-in for Google Maps' PolylineOptions: the points and look a polyline is added with.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    boolean geodesic;
    RoundCap startCap;
    int jointType;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) points.add(latLng);
        return this;
    }

    public PolylineOptions color(int argb) {
        color = argb;
        return this;
    }

    public PolylineOptions geodesic(boolean isGeodesic) {
        geodesic = isGeodesic;
        return this;
    }

    /**
     * Takes only a RoundCap in this stub, where the library's startCap takes any Cap.
     */
    public PolylineOptions startCap(RoundCap cap) {
        startCap = cap;
        return this;
    }

    public PolylineOptions jointType(int type) {
        jointType = type;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
