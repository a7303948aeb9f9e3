/*
 * Checks CalorieUtils.getCalorie against one worked value on flat ground and then by comparison.
 * Calories grow with time, rider weight and uphill slope, and shrink downhill and at altitude. The
 * arguments are speed in m/s, duration in seconds, weight in kg, slope and altitude in metres.
 */
package de.welravel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalorieUtilsTest {
    private static final double HOUR_IN_SECONDS = 3_600d;

    @Test
    public void caloriesForWeightAndTimeOnTheFlat() {
        // 5 m/s for an hour at sea level, 70 kg rider on a 10 kg bike:
        // (0.15 * 1.225 * 25 + 9.81 * 80 * 0.005) * 5 / 0.97 = 43.906 W; * 3600 s / 1000 / 4.18 / 0.24 kcal
        double calories = CalorieUtils.getCalorie(5, HOUR_IN_SECONDS, 70, 0, 0);
        // Worked through: 43.906 W times 3600 s is 158061.6 J, which is about 158.06 kJ, then
        // divided by 4.18 and by 0.24, which gives about 157.56.
        assertEquals(157.56, calories, 0.01);
        // Doubling the time exactly doubles the result, to within 1e-9, so the value is power
        // times time with no fixed part.
        assertEquals(2 * calories, CalorieUtils.getCalorie(5, 2 * HOUR_IN_SECONDS, 70, 0, 0), 1e-9);
        // A heavier rider raises the rolling term 9.81 * mass * 0.005 and with it the total.
        assertTrue(CalorieUtils.getCalorie(5, HOUR_IN_SECONDS, 90, 0, 0) > calories);
    }

    @Test
    public void slopeAndAltitudeChangeTheEffort() {
        double flat = CalorieUtils.getCalorie(5, HOUR_IN_SECONDS, 70, 0, 0);
        // A positive slope adds climbing work; a negative one lowers the power needed below flat
        // ground.
        assertTrue(CalorieUtils.getCalorie(5, HOUR_IN_SECONDS, 70, 0.05, 0) > flat);
        assertTrue(CalorieUtils.getCalorie(5, HOUR_IN_SECONDS, 70, -0.05, 0) < flat);
        // thinner air higher up: less drag
        assertTrue(CalorieUtils.getCalorie(5, HOUR_IN_SECONDS, 70, 0, 2000) < flat);
    }
}
