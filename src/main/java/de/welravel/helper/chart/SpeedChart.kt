/*
 * Plots a ride's speed over time on a TimeSeriesChart. getSpeedLineData takes the recorded speeds
 * from the timestamped history when it passes isRigorousList, and otherwise estimates them from
 * the gaps between location points. setSpeedData then sets the data with a left axis running from
 * 0 to a step of the unit's maximum speed. init installs the speed-unit marker before filling the
 * chart.
 */
package de.welravel.helper.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import de.welravel.R
import de.welravel.helper.GeoDataHelper
import de.welravel.helper.Utils
import de.welravel.helper.between
import de.welravel.helper.customResize
import de.welravel.helper.isRigorousList
import de.welravel.helper.styledChartLine
import de.welravel.model.LatLngR
import de.welravel.model.Ride
import kotlin.math.absoluteValue
import kotlin.math.floor

/**
 * A [TimeSeriesChart] showing values like speed.
 * It can be filled with values using [init], [setSpeedData]
 */
class SpeedChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TimeSeriesChart(context, attrs, defStyleAttr) {

    private fun setSpeedData() {
        val lineData = getSpeedLineData() ?: return
        val currentUnit = Utils.getCurrentSpeedUnit()

        val maxSpeed = Utils.currentMaxSpeed().toFloat()
        val speedDataMax = lineData.yMax
        // The axis top snaps to a quarter, half, three quarters or all of currentMaxSpeed. With a
        // maximum of 60, a peak of 12 gives 15, a peak of 40 gives 45, and any peak above 60 still
        // gives 60.
        val visualMax: Int = when {
            speedDataMax.between(0f to maxSpeed / 4) -> maxSpeed.toInt() / 4
            speedDataMax.between(maxSpeed / 4 to maxSpeed / 2) -> maxSpeed.toInt() / 2
            speedDataMax.between(maxSpeed / 2 to 3 * maxSpeed / 4) -> 3 * maxSpeed.toInt() / 4
            else -> maxSpeed.toInt()
        }
        data = lineData

        with(axisLeft) {
            axisMaximum = visualMax.toFloat()
            axisMinimum = 0f
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return "${floor(value).toInt()}$currentUnit"
                }
            }
        }

        invalidate()
    }

    private fun getSpeedLineData(): LineData? {
        if (ride.location_path.isEmpty()) {
            return null
        }

        val cleanedPlotHistory: MutableList<Double> = mutableListOf()
        if (!ride.timestamped_history.isRigorousList) {
            // Without a usable timestamped history, estimate the speeds from the location path
            val interval = ride.duration / ride.location_path.size / 1000.0

            // Loop through all location points and calculate current speed
            // between two points by dividing the distance
            // between the two locations by the interval
            var lastLocation: LatLngR? = null
            // Each point after the first yields one speed, so n points give n-1 values. Every step
            // is given the same interval: the duration spread evenly over the points, divided by
            // 1000. With a duration of 600000 and 100 points the interval is 6.0, and a distance
            // of 50 between two points gives 50 / 6 * 3.6 = 30 km/h.
            ride.location_path.forEach { location ->
                if (lastLocation != null) {
                    cleanedPlotHistory.add(
                        GeoDataHelper.distance(lastLocation as LatLngR, location
                        ).absoluteValue / interval * 3.6)
                }
                lastLocation = location
            }
        } else {
            // Use the recorded speeds
            cleanedPlotHistory.addAll(ride.timestamped_history.map { it.speedInKilometersPerHour })
        }

        // Fewer than 3 speeds request a resize to 0 values instead of 60.
        val valueCount = if (cleanedPlotHistory.size >= 3) 60 else 0

        val resizedPlotHistory = cleanedPlotHistory.map {
            it.toFloat() }.customResize(valueCount).map { it.toDouble() }

        if (!resizedPlotHistory.isRigorousList)  return null

        val entries = resizedPlotHistory
            .mapIndexed { index, value -> Entry(index.toFloat(), value.toFloat()) }
        val finiteEntries: List<Entry> = entries.toMutableList()
            .filter { !it.y.isNaN() }

        // Conversion to mph happens after the first resize, on the float values; the second resize
        // to 60 re-indexes the x positions after NaN points have been dropped.
        val convertedY = finiteEntries.map { Utils.convertKmhToCurrent(it.y) }

        val roundedEntries: List<Entry> = convertedY.customResize(60)
            .mapIndexed { idx, value -> Entry(idx.toFloat(), value) }

        return LineData(roundedEntries.styledChartLine)
    }

    override fun init(ride: Ride) {
        super.init(ride)
        marker = CustomMarkerView(context!!, R.layout.custom_marker_view, 0f,
            Utils.getCurrentSpeedUnit())
        setSpeedData()
    }
}
