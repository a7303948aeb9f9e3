/*
 * Geometry helpers for location data: a great-circle distance that also folds in the altitude
 * difference, the median altitude of a list of Location objects, and a mean center of such a list.
 * getGeographicCenter calls calculateMedianAltitude for the altitude of the Location it builds.
 * distance works on LatLngR values on its own.
 */
package de.welravel.helper;

import android.location.Location;

import de.welravel.model.LatLngR;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.lang.Math.*;

/**
 * Helper to calculate the geographic center of a list of locations
 */
public final class GeoDataHelper {
    public static final Companion Companion = new Companion();

    /** For Kotlin callers, which cannot reach the Companion field. */
    public static double distance(LatLngR l1, LatLngR l2) {
        return Companion.distance(l1, l2);
    }

    public GeoDataHelper() {
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Converts degrees to radians; 180 gives PI.
         */
        private double degToRad(double d) {
            return d * (PI / 180);
        }

        /**
         * Sorts a copy of the altitudes and takes the middle value. For example, [5, 1, 3, 2]
         * sorts to [1, 2, 3, 5] with middle index 2, and the even count gives (3 + 2) / 2 = 2.5.
         * An empty list makes get(0) throw.
         */
        public double calculateMedianAltitude(List<Location> queue) {
            List<Double> altitudes = new ArrayList<>(queue.size());
            for (Location location : queue) {
                altitudes.add(location.getAltitude());
            }
            Collections.sort(altitudes);
            int middle = altitudes.size() / 2;
            double median = altitudes.get(middle);
            if (altitudes.size() % 2 == 1) {
                return median;
            }
            // Even count: average of the two middle values
            return (altitudes.get(middle) + altitudes.get(middle - 1)) / 2.0;
        }

        /**
         * Haversine great-circle distance on a 6371000 m radius, combined with the altitude
         * difference as the hypotenuse of a right triangle. Two points at the same latitude and
         * longitude with altitudes 10 and 4 give sqrt(0 + 36) = 6.
         */
        public double distance(LatLngR l1, LatLngR l2) {
            double dLat = degToRad(l2.getLat() - l1.getLat());
            double dLon = degToRad(l2.getLng() - l1.getLng());
            double a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(degToRad(l1.getLat())) * cos(degToRad(l2.getLat())) *
                            sin(dLon / 2) * sin(dLon / 2);
            double c = 2 * atan2(sqrt(a), sqrt(1 - a));
            double d = 6371000 * c;
            double altitudeDiff = l1.getAlt() - l2.getAlt();
            return sqrt(pow(d, 2) + pow(altitudeDiff, 2));
        }

        /**
         * Averages accuracy, speed and elapsed-realtime nanos, takes the median altitude, and
         * averages position as 3D vectors, so points on either side of the ±180 meridian do not
         * pull the center towards 0. An empty list fails at the long division for meanNanos.
         */
        public Location getGeographicCenter(List<Location> queue) {
            double x = 0.0;
            float accuracySum = 0.0F;
            float speedSum = 0.0F;
            long nanosSum = 0L;
            double y = 0.0;
            double z = 0.0;
            // Average the points as cartesian coordinates on a sphere with radius 6367
            for (Location location : queue) {
                accuracySum += location.getAccuracy();
                nanosSum += location.getElapsedRealtimeNanos();
                speedSum += location.getSpeed();
                double lat = location.getLatitude() * PI / 180;
                double lng = location.getLongitude() * PI / 180;
                x += cos(lat) * 6367 * cos(lng);
                y += cos(lat) * 6367 * sin(lng);
                z += sin(lat) * 6367;
            }
            int size = queue.size();
            double count = size;
            float countF = size;
            // Integer division truncates the mean timestamp towards zero.
            long meanNanos = nanosSum / size;
            double medianAltitude = calculateMedianAltitude(queue);
            // The radius 6367 cancels out in atan2, so its value does not change the result.
            double centerLat = atan2(z / count, hypot(x / count, y / count));
            // Example: equator points at longitudes 0 and 90 sum to x = y = 6367 and z = 0, giving
            // latitude 0 and longitude 45.
            double centerLng = atan2(y / count, x / count);
            // The Location is built with an empty provider string and takes its values from the
            // setters below.
            Location location = new Location("");
            double radToDeg = 180 / PI;
            location.setLatitude(centerLat * radToDeg);
            location.setLongitude(centerLng * radToDeg);
            location.setAltitude(medianAltitude);
            location.setAccuracy(accuracySum / countF);
            location.setElapsedRealtimeNanos(meanNanos);
            location.setSpeed(speedSum / countF);
            return location;
        }
    }
}
