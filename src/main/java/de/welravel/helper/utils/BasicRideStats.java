package de.welravel.helper.utils;

/**
 * Totals of a set of rides for the statistics view: the summed duration in milliseconds and the
 * other values already formatted with their units.
 */
public final class BasicRideStats {
    private final long time;
    private final String distance;
    private final String maxSpeed;
    private final String avgSpeed;
    private final String minAltitude;
    private final String maxAltitude;
    private final String calories;

    public BasicRideStats(long time, String distance, String maxSpeed, String avgSpeed,
                          String minAltitude, String maxAltitude, String calories) {
        this.time = time;
        this.distance = distance;
        this.maxSpeed = maxSpeed;
        this.avgSpeed = avgSpeed;
        this.minAltitude = minAltitude;
        this.maxAltitude = maxAltitude;
        this.calories = calories;
    }

    public long getTime() {
        return time;
    }

    public String getDistance() {
        return distance;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getMinAltitude() {
        return minAltitude;
    }

    public String getMaxAltitude() {
        return maxAltitude;
    }

    public String getCalories() {
        return calories;
    }
}
