/*
 * Holds the summary of one ride: distance, duration, calories, average and maximum speed, a ride
 * type label, and the travelled path as a list of map coordinates. Every field can be changed
 * through its setter. The constructor and setLocation_path store the given list itself rather than
 * a copy, so later changes to that list show up in getLocation_path.
 */
package de.welravel.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import jc.Intrinsics;

public final class NormalRide {
    private double distance;
    private long duration;
    private double calories;
    /**
     * Both speeds are float, while distance and calories are double.
     */
    private float avg_speed;
    private float max_speed;
    private String rideType;
    private List<LatLng> location_path;

    public NormalRide(double distance,
            long duration,
            double calories,
            float avg_speed,
            float max_speed,
            String rideType,
            List<LatLng> location_path) {
        Intrinsics.checkNotNullParameter(rideType, "rideType");
        Intrinsics.checkNotNullParameter(location_path, "location_path");
        this.distance = distance;
        this.duration = duration;
        this.calories = calories;
        this.avg_speed = avg_speed;
        this.max_speed = max_speed;
        this.rideType = rideType;
        this.location_path = location_path;
    }

    // Uses zero for each of the first five values whose bit is set in defaultsMask.
    public NormalRide(double distance,
            long duration,
            double calories,
            float avg_speed,
            float max_speed,
            String rideType,
            List<LatLng> location_path,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Bit 1 selects distance, 2 duration, 4 calories, 8 avg_speed and 0x10 max_speed. For
        // example, mask 0x18 keeps the given distance, duration and calories but sets both speeds
        // to zero, and mask 0 passes every value through. rideType and location_path are always
        // passed as given, and bits above 0x10 have no effect.
        this((defaultsMask & 1) != 0 ? 0.0 : distance,
                (defaultsMask & 2) != 0 ? 0L : duration,
                (defaultsMask & 4) != 0 ? 0.0 : calories,
                (defaultsMask & 8) != 0 ? 0.0F : avg_speed,
                (defaultsMask & 0x10) != 0 ? 0.0F : max_speed,
                rideType,
                location_path);
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double d) {
        this.distance = d;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long j) {
        this.duration = j;
    }

    public final double getCalories() {
        return this.calories;
    }

    public final void setCalories(double d) {
        this.calories = d;
    }

    public final float getAvg_speed() {
        return this.avg_speed;
    }

    public final void setAvg_speed(float f) {
        this.avg_speed = f;
    }

    public final float getMax_speed() {
        return this.max_speed;
    }

    public final void setMax_speed(float f) {
        this.max_speed = f;
    }

    public final String getRideType() {
        return this.rideType;
    }

    public final void setRideType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.rideType = str;
    }

    public final List<LatLng> getLocation_path() {
        return this.location_path;
    }

    public final void setLocation_path(List<LatLng> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.location_path = list;
    }
}
