package de.welravel.helper;

public class CalorieUtils {
	/**
	 * The density of the air (kg/m^3)
	 */
	public static final double AIR_DENSITY = 1.225;
	/**
	 * The body efficiency that turns food to energy
	 */
	public static final double HUMAN_BODY_EFFICIENCY = 0.24;
	/**
	 * The weight of the bike
	 */
	public static final double BIKE_WEIGHT = 10;
	/**
	 * The K coefficients
	 */
	public static final double K1 = 0.005300;
	public static final double K2 = 0.185000;
	public static final double RESTING_VO2 = 3.5;
	public static final double JOULES_CONVERSION_FACTOR = 4.18;

	/**
	 * g = 9.81m/s^2
	 */
	public static final double EARTH_GRAVITY = 9.81;

	/**
	 * Altitude coefficient used to scale the air density
	 */
	public static final double SIMPLIFIED_VALUE = -0.00011856;

    /**
     * Gets the relevant calories for this specific speed, altitude and slope
     *
     * @param speed            The speed (m/sec)
     * @param durationInSecond The duration of the motion
     * @param userWeightInKg   The weight of the rider (kg)
     * @param slope            The slope this biker is moving on
     * @param altitudeMeters   The altitude this biker is moving at
     * @return The calories used
     */
    public static double getCalorie(double speed, double durationInSecond, double userWeightInKg, double slope, double altitudeMeters) {
        // Air density shrinks exponentially with height: 1.225 at 0 m, about 1.09 at 1000 m.
        double altitudeCalculation = AIR_DENSITY * Math.exp(CalorieUtils.SIMPLIFIED_VALUE * altitudeMeters);
        double airDragPower = 0.15 * altitudeCalculation * Math.pow(speed, 2);
        // atan turns the slope ratio into an angle; 0.005 is the rolling resistance factor applied
        // to rider plus bike weight.
        double rollingResistancePower = Math.cos(Math.atan(slope)) * CalorieUtils.EARTH_GRAVITY * (CalorieUtils.BIKE_WEIGHT + userWeightInKg) * 0.005;
        // A negative slope gives negative power, which lowers the total downhill.
        double slopePower = Math.sin(Math.atan(slope)) * CalorieUtils.EARTH_GRAVITY * (CalorieUtils.BIKE_WEIGHT + userWeightInKg);

        // Dividing by 0.97 makes the rider's output about 3% higher than the power needed at the
        // wheel.
        double totalPowerUsedForSpeed = speed / 0.97 * (airDragPower + rollingResistancePower + slopePower);
        return (durationInSecond / 1000d *
                totalPowerUsedForSpeed) / JOULES_CONVERSION_FACTOR / HUMAN_BODY_EFFICIENCY;
    }

    /**
     * Speed is in m/s and the first threshold exceeded wins; a speed exactly on a threshold gets
     * the lower MET.
     */
    public static double getMet(double speed) {
        if (speed > 13.4112d)
            return 22d;

        if (speed > 8.9408d)
            return 16d;

        if (speed > 7.15264d)
            return 12d;

        if (speed > 6.25856d)
            return 10d;

        if (speed > 5.36448d)
            return 8d;

        if (speed > 4.4704d)
            return 6d;

        return 4d;
    }

    public static double calcUsingMet(double speed, double userWeightInKg, double durationInSecond) {
        // Example: 5 m/s gives MET 6, so 70 kg for 3600 s gives 0.0175 * 6 * 70 * 60 = 441.
        return 0.0175d * getMet(speed) * userWeightInKg * durationInSecond / 60d;
    }
}
