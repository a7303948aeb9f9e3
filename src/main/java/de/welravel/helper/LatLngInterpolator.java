/*
 * Defines strategies that return the point a given fraction of the way from a to b, where fraction
 * 0 gives a and 1 gives b. Linear and LinearFixed blend degrees directly, while Spherical moves
 * along the great circle.
 */
package de.welravel.helper;

import com.google.android.gms.maps.model.LatLng;

import static java.lang.Math.*;

public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Blends latitude and longitude separately; going from longitude 170 to -170, it passes
     * through 0 rather than across 180.
     */
    class Linear implements LatLngInterpolator {
        
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // A longitude gap over 180 is taken the short way: 170 to -170 gives -340, shifted to
            // 20, so fraction 0.5 yields 180.
            if (abs(lngDelta) > 180) {
                lngDelta -= signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    /**
     * Spherical linear interpolation of the two points as unit vectors, weighted by sin((1 -
     * fraction) * angle) and sin(fraction * angle).
     */
    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double fromLat = toRadians(a.latitude);
            double fromLng = toRadians(a.longitude);
            double toLat = toRadians(b.latitude);
            double toLng = toRadians(b.longitude);
            double cosFromLat = cos(fromLat);
            double cosToLat = cos(toLat);

            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = sin(angle);
            // When the points coincide or are opposite, sin(angle) is near zero and the weights
            // would divide by it, so a is returned unchanged.
            if (sinAngle < 1E-6) {
                return a;
            }
            double a2 = sin((1 - fraction) * angle) / sinAngle;
            double b2 = sin(fraction * angle) / sinAngle;

            double x = a2 * cosFromLat * cos(fromLng) + b2 * cosToLat * cos(toLng);
            double y = a2 * cosFromLat * sin(fromLng) + b2 * cosToLat * sin(toLng);
            double z = a2 * sin(fromLat) + b2 * sin(toLat);

            double lat = atan2(z, sqrt(x * x + y * y));
            double lng = atan2(y, x);

            return new LatLng(toDegrees(lat), toDegrees(lng));
        }

        /**
         * Central angle in radians by the haversine formula; the inputs are already in radians.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * asin(sqrt(pow(sin(dLat / 2), 2) +
                    cos(fromLat) * cos(toLat) *
                            pow(sin(dLng / 2), 2)));
        }
    }
}
