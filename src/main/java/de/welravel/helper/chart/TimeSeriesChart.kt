/*
 * Sets up a chart view, built on the MPAndroidChart library, to plot one ride over time. init
 * stores the ride, applies the touch and display settings, then builds the left axis and the
 * bottom axis. The bottom axis shows clock times running evenly from the ride's start to its end.
 * These labels are computed once from the ride's date and duration, and a label formatter then
 * keeps and reuses them.
 */
package de.welravel.helper.chart

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.AttributeSet

import com.github.mikephil.charting.charts.e_2

import de.welravel.R
import de.welravel.helper.asColor
import de.welravel.helper.dpToPx
import de.welravel.helper.formatDate
import de.welravel.model.Ride

import f1.d_2

import java.util.Date

import q4.a_2
import q4.i_2
import q4.j_2

import s4.c_2

import z4.h_2

open class TimeSeriesChart @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : e_2(context, attributeSet, defStyle) {
    // The extensions of Extention.kt in the call form this chart uses.
    private fun formatDate(date: Date, pattern: String) = date.formatDate(pattern)
    private fun asColor(colorRes: Int) = colorRes.asColor(context)
    private fun dpToPx(dp: Int) = dp.dpToPx().toFloat()

    /**
     * Only init assigns this, and setXAxis reads it, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ride: Ride

    private fun initChartSettings() {
        fitScreen()
        setNoDataTextColor(resources.getColor(R.color.cl_green, null))
        setDrawGridBackground(false)
        setDrawBorders(false)
        setTouchEnabled(true)
        setScaleEnabled(false)
        setDragEnabled(true)
        setPinchZoom(false)
        legend.a = false
        description.a = false
        setDoubleTapToZoomEnabled(false)
        axisRight.a = false

        animateXY(500, 1000)
    }

    private fun setXAxis() {
        // The clone lets labelData's time be moved without changing the ride's own date; if the
        // cast yields null, every label becomes "00:00".
        val labelData = ride.`realmGet$date`().clone() as? Date
        // Five labels leave four intervals, so a 3,600,000 ms (60-minute) ride gives a 15-minute
        // step.
        val timeBetweenLabels = ride.duration / (HORIZONTAL_LABEL_COUNT - 1)
        val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
        val labels = Array(HORIZONTAL_LABEL_COUNT) {
            // Label i shows start plus i steps, so the last one is the ride's end.
            labelData?.time = ride.`realmGet$date`().time + it * timeBetweenLabels

            labelData?.let { formatDate(it, timeFormat) } ?: "00:00"
        }

        // A 12-hour label such as "03:15 PM" is longer than five characters and gets size 10
        // instead of 14; the clamp below leaves either value unchanged.
        val chartTextSize = if (labels[0].length > 5) 10f else 14f

        xAxis.apply {
            a = true
            t = true
            k = h_2.c(0f)
            o = HORIZONTAL_LABEL_COUNT
            r = false
            s = true
            u = true
            g = object : c_2() {
                override fun getAxisLabel(value: Float, axis: a_2?): String {
                    // Each label spans HORIZONTAL_LABEL_COUNT units of the x range
                    val element = value / HORIZONTAL_LABEL_COUNT
                    val maxElement = (labels.size - 1).toFloat()
                    // For value 12, element is 2.4 and the label index is 2; for value 30, element
                    // 6 is clamped to 4, the last label.
                    return labels[(if (element > maxElement) maxElement else element).toInt()]
                }
            }
            // The argument evaluates to 4 × 5 = 20.
            e(PADDING_SCALE_FACTOR * HORIZONTAL_LABEL_COUNT.toFloat())
            f(0f)
            G = i_2.a_2.BOTTOM
            p = HORIZONTAL_LABEL_COUNT.toFloat()
            q = true
            // Draws dashes and gaps of 10 each, with a phase of 10.
            v =
                DashPathEffect(floatArrayOf(LIMIT_LABEL_THICKNESS * 2, LIMIT_LABEL_THICKNESS * 2), LIMIT_LABEL_THICKNESS * 2)
            c = h_2.c(dpToPx(5))
            val typeface: Typeface? = d_2.a(context, R.font.campton)
            e = h_2.c(minOf(chartTextSize, 24f).coerceAtLeast(6f))
            f_3 = asColor(R.color.cl_dark_text)
            d = typeface
        }
    }

    private fun setYAxis() {
        axisLeft.apply {
            J = j_2.b_2.OUTSIDE_CHART
            p = VERTICAL_LABEL_COUNT.toFloat()
            q = true
            s = false
            a = true
            o = VERTICAL_LABEL_COUNT
            r = true

            dpToPx(5)
            val typeface: Typeface? = d_2.a(context, R.font.campton_semibold)
            e = h_2.c(14f)
            f_3 = asColor(R.color.cl_dark_text)
            d = typeface
        }
    }

    /**
     * The order matters: ride is set before setXAxis reads its date and duration, and invalidate
     * asks for a redraw once everything is configured.
     */
    open fun init(ride: Ride) {
        super.init()
        this.ride = ride
        initChartSettings()
        setYAxis()
        setXAxis()
        invalidate()
    }

    companion object {
        private const val VERTICAL_LABEL_COUNT = 5
        private const val HORIZONTAL_LABEL_COUNT = 5
        private const val LIMIT_LABEL_THICKNESS = 5f
        /**
         * Equals 4, the number of intervals between the five bottom labels.
         */
        private const val PADDING_SCALE_FACTOR = HORIZONTAL_LABEL_COUNT - 1

    }
}
