package de.welravel.helper

import android.location.Location
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

class CounterUtils {
    companion object {
        /**
         * Read once per process with a default of 70; a later change to the preference is not
         * seen.
         */
        private val weight: Double by lazy { App.preferences.getInt("weight", Constants.DEFAULT_WEIGHT).toDouble() }
        /**
         * Shared by all callers of calculateSpeedOnly, not kept per counter.
         */
        private var lastKnownSpeed: Float = 0.0f
        private var lastNonActiveLocation: Location? = null

        /**
         * Calculated speed and distance from two locations and some parameters
         * @param counter Counter to save the data
         * @param location New location
         */
        fun calculate(counter: Counter, location: Location) {
            // The first fix only seeds the path; speed and distance need two points.
            if (counter.path.size == 0) {
                counter.addLocationToPath(location)
                return
            }
            val lastLocation = counter.path.last().location

            // Calculate distance
            var distanceToLastPosition = lastLocation.distanceTo(location)
            if (distanceToLastPosition < 0.001) { //If both points are to close
                distanceToLastPosition = 0f
            }
            // skip this element if the points are so close that they are in the error range
            if (location.accuracy >= Constants.PROXIMITY_ACCURACY_FACTOR * distanceToLastPosition) {
                return
            }

            // Calculate duration
            val duration_sec = abs((location.elapsedRealtimeNanos - lastLocation.elapsedRealtimeNanos) / 1000 / 1000)
            // duration_sec is in millis, so now in seconds:
            var speed = if (location.hasSpeed()) {
                location.speed
            } else {
                // Integer division to whole seconds: 2500 ms gives 2; under a second gives 0 and
                // an infinite or NaN result, zeroed below.
                distanceToLastPosition / (duration_sec / 1000)
            }
            if (speed.isInfinite() || speed.isNaN()) {
                speed = 0.0f
            }

            counter.speed = Utils.meterSecToKmHour(speed)
            // Under 2 km/h counts as standing still and adds nothing to the path.
            if (counter.speed < 2) {
                counter.speed = 0.0f
                return
            } else {
                EventBus.getDefault().post(Constants.BackgroundServiceAction.USER_MOVED)
            }
            if(counter.speed > counter.max_speed){
                counter.max_speed = counter.speed
            }

            // Coarser fixes still update speed and max_speed, but not path, distance or calories.
            if (location.accuracy > Constants.LOCATION_METERS_ACCURACY) {
                return
            }

            val weightUnit = App.preferences.getString("weight_unit", Constants.WeightUnit.kg.toString())
            val weightInKg = if (weightUnit.equals(Constants.WeightUnit.lbs.toString(), ignoreCase = false)) weight * 0.45359702440351990 else weight

            // We need the speed in km/h
            counter.addLocationToPath(location, Utils.meterSecToKmHour(speed))

            val distance = location.distanceTo(lastLocation)
            // A zero distance never gets here, since it fails the accuracy check above.
            val gradient = abs(location.altitude - lastLocation.altitude) / distance

            // Calories
            counter.calories += CalorieUtils.getCalorie(speed.toDouble(), duration_sec / 1000.0, weightInKg, gradient, location.altitude)

            // Distance
            counter.distance += distanceToLastPosition

            //avg Speed
            if(counter.speed!=0.0f){
                // Running mean over the moving points, path.size - 1 since the first fix only seeds
                // the path: avg 10 over 3 points plus a new 20 gives (10*3+20)/4 = 12.5.
                counter.avg_speed = (counter.avg_speed * (counter.path.size-2) + counter.speed) / (counter.path.size-1)
            }
        }

        /**
         * Same logic as calculate(), but only returns the speed value without updating a Counter.
         */
        fun calculateSpeedOnly(location: Location): Float {
            // Poor fixes return the previous speed and keep the reference point.
            if (location.accuracy > Constants.LOCATION_METERS_ACCURACY) {
                return lastKnownSpeed
            }

            if (lastNonActiveLocation == null) { //No filter. Take first sample
                lastNonActiveLocation = location
                return 0f
            }

            val lastLocation = lastNonActiveLocation!!
            var distanceToLastPosition = lastLocation.distanceTo(location)

            if (distanceToLastPosition < 0.001) { //If both points are to close
                distanceToLastPosition = 0f
            }
            if (location.accuracy >= Constants.PROXIMITY_ACCURACY_FACTOR * distanceToLastPosition) { // skip this element if the points are so close that they are in the error range
                return lastKnownSpeed
            }

            // Calculate duration
            val duration_sec = abs((location.elapsedRealtimeNanos - lastLocation.elapsedRealtimeNanos) / 1000 / 1000)

            // duration_sec is in millis, so now in seconds:
            var speed = if (location.hasSpeed()) {
                location.speed
            } else {
                distanceToLastPosition / (duration_sec / 1000)
            }
            if (speed.isInfinite() || speed.isNaN()) {
                speed = 0.0f
            }

            val speedKmh = Utils.meterSecToKmHour(speed)

            val finalSpeed = if (speedKmh < 2) {
                0.0f
            } else {
                speedKmh
            }


            // The reference point moves only on an accepted fix.
            lastNonActiveLocation = location
            lastKnownSpeed = finalSpeed

            return finalSpeed
        }
    }
}
