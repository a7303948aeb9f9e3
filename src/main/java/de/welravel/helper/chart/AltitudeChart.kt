/*
 * Plots a ride's altitude profile on a TimeSeriesChart. init installs a marker labelled with the
 * short distance unit, then setAltitudeData asks getAltitudeLineData for the points and, when it
 * gets some, sets them with a left axis padded around the data.
 */
package de.welravel.helper.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import de.welravel.R
import de.welravel.helper.Utils
import de.welravel.helper.customResize
import de.welravel.helper.isRigorousList
import de.welravel.helper.styledChartLine
import de.welravel.model.Ride
import kotlin.math.floor

/**
 * A [TimeSeriesChart] showing values like altitude.
 * It can be filled with values using [init], [setAltitudeData]
 */
class AltitudeChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TimeSeriesChart(context, attrs, defStyleAttr) {

    /**
     * The axis is widened by half the data span on each side, so altitudes from 100 to 140 give a
     * padding of 20 and an axis from 80 to 160; a flat profile gets no padding. Null data leaves
     * the chart unchanged.
     */
    private fun setAltitudeData() {
        val lineData = getAltitudeLineData() ?: return
        val dataMin = lineData.yMin
        val dataMax = lineData.yMax
        val paddingExtreme = (dataMax - dataMin) / 2

        data = lineData

        with(axisLeft) {
            axisMinimum = dataMin - paddingExtreme
            axisMaximum = dataMax + paddingExtreme
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // floor drops the fraction, so 87.6 is labelled 87 followed by the short unit.
                    return "${floor(value).toInt()}${Utils.getCurrentDistanceUnitMini()}"
                }
            }
        }

        invalidate()
    }

    private fun getAltitudeLineData(): LineData? {
        if (ride.location_path.isEmpty()) {
            return null
        }

        // Altitudes pass through fixed steps: resize to 60 values when there are at least 3
        // (otherwise to 0), reject via isRigorousList, drop NaN values, truncate to whole metres
        // and convert, then resize to 60 again with the index as x.
        val cleanedPlotHistory: List<Double> = ride.location_path.map { it.alt }
        val valueCount = if (cleanedPlotHistory.size >= 3) 60 else 0
        val resizedPlotHistory: List<Double> = cleanedPlotHistory.map {
            it.toFloat() }.customResize(valueCount).map {
            it.toDouble() }

        if (!resizedPlotHistory.isRigorousList)  return null

        val entries = resizedPlotHistory.mapIndexed { index, value -> Entry(index.toFloat(), value.toFloat()) }
        val finiteEntries: List<Entry> = entries.toMutableList()
            .filter { !it.y.isNaN() }

        val convertedY = finiteEntries.map { Utils.convertMtoCurrent(it.y.toInt()).toFloat() }

        val roundedEntries: List<Entry> = convertedY.customResize(60)
            .mapIndexed { idx, value -> Entry(idx.toFloat(), value) }

        return LineData(roundedEntries.styledChartLine)
    }

    override fun init(ride: Ride) {
        super.init(ride)
        marker = CustomMarkerView(context!!, R.layout.custom_marker_view, 0f,
            Utils.getCurrentDistanceUnitMini().toString())
        setAltitudeData()
    }
}
