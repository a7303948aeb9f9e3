// Stand-in for Google Maps' GoogleMapOptions: the stand-in MapView takes it and uses the defaults.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
