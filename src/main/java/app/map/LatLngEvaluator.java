/*
 * Lets an Android property animator move between two LatLng positions by handing each frame's
 * fraction and both end points to a LatLngInterpolator.
 */
package app.map;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

import de.welravel.helper.LatLngInterpolator;

public final class LatLngEvaluator implements TypeEvaluator {
    public final LatLngInterpolator interpolator;

    public LatLngEvaluator(LatLngInterpolator.Spherical latLngInterpolator) {
        this.interpolator = latLngInterpolator;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        // Animator values arrive as Object, so both ends must be LatLng or the cast fails.
        LatLng latLng = (LatLng) obj;
        LatLng latLng2 = (LatLng) obj2;
        LatLngInterpolator latLngInterpolator = this.interpolator;
        jc.h_2.f(latLngInterpolator, "$latLngInterpolator");
        return latLngInterpolator.interpolate(f, latLng, latLng2);
    }
}
