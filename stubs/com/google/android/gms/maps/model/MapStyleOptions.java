// Stand-in for Google Maps' MapStyleOptions: the JSON style a map is given.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}
