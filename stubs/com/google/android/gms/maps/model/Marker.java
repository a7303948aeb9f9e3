// Stand-in for Google Maps' Marker: a marker on the stand-in map that keeps its options, position and rotation.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng latLng) {
        options.position = latLng;
    }

    public void setRotation(float rotation) {
        options.rotation = rotation;
    }

    /** The stand-in map draws no markers, so there is nothing to take off it. */
    public void remove() {
    }
}
