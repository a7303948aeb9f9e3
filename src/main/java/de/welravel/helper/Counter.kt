/*
 * Keeps the running figures of one ride: start date, path of timestamped fixes, ride type,
 * distance, calories, speeds and an optional limit, under a random uuid set at construction.
 * Duration is split between a stored total and, while counterState is StateStarted, the span since
 * lastStartTimeElapsedRealtime on the elapsed-realtime clock, and getDurationMillis joins the two.
 * asCounterData copies the figures into a CounterData, so date must be assigned first, since
 * reading the lateinit field earlier throws.
 */
package de.welravel.helper

import android.location.Location
import android.os.SystemClock
import de.welravel.model.TimestampedLocation
import java.io.Serializable
import java.util.Date
import java.util.UUID

class Counter : Serializable {
    lateinit var date: Date
    var path: MutableList<TimestampedLocation> = ArrayList()
    var rideType: RideType? = null
    var distance: Double = 0.0
    lateinit var uuid: String

    /** in millis */
    private var durationTotal: Long = 0

    var lastStartTimeElapsedRealtime: Long = 0
    var calories: Double = 0.0
    var speed: Float = 0.0f
    var avg_speed: Float = 0.0f
    var max_speed: Float = 0.0f

    var counterLimit: CounterLimit? = null

    init {
        uuid = UUID.randomUUID().toString()
    }

    var counterState: CounterState = CounterState.StateIdle(this)

    fun addLocationToPath(location: Location, speed: Float = 0.0f) {
        val timestampedLocation = TimestampedLocation(location, speed)

        path.add(timestampedLocation)
    }

    fun asCounterData(): CounterData {
        return CounterData(date, path, rideType?.id ?: RideType.FREE_RIDE.id, distance, getDurationMillis(), calories, avg_speed, max_speed, uuid)
    }

    /**
     * Example while started: a stored total of 60000, a start of 10000 and a clock reading of
     * 25000 give 25000 + 60000 - 10000 = 75000 ms; in any other state only the stored total
     * counts.
     */
    fun getDurationMillis(): Long = when (counterState) {
        is CounterState.StateStarted -> SystemClock.elapsedRealtime() + durationTotal - lastStartTimeElapsedRealtime
        else -> durationTotal
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getDurationMillis function,
     * which has the same signature.
     */
    val durationMillis: Long @JvmName("durationMillis") get() = getDurationMillis()

    fun setDuration(durationTotal: Long) {
        this.durationTotal = durationTotal
    }

    override fun toString(): String {
        return "${rideType} distance:$distance durationTotal:${getDurationMillis()} calories:$calories speed:$speed limit:${counterLimit?.limit}"
    }

    data class CounterLimit(
        val rideType: RideType,
        val limit: Float,
        var reached: Boolean = false,
    )

    enum class RideType(val id: String): Serializable {
        FREE_RIDE("FREE_RIDE"), TIME("TIME"), DISTANCE("DISTANCE"), CALORIES("CALORIES");

        companion object {
            /**
             * A null or unknown id falls back to FREE_RIDE.
             */
            fun fromId(rideTypeId: String?) = when(rideTypeId) {
                FREE_RIDE.id -> FREE_RIDE
                TIME.id -> TIME
                DISTANCE.id -> DISTANCE
                CALORIES.id -> CALORIES
                else -> FREE_RIDE
            }
        }
    }
}
