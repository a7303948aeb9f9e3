/*
 * Draws the bars of an MPAndroidChart BarChart as rounded rectangles instead of square ones;
 * everything else is left to BarChart.
 */
package de.welravel.helper.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import de.welravel.helper.dpToPx

/** The live speed bar chart: a BarChart whose bars have rounded corners. */
class RoundedBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BarChart(context, attrs) {
    /**
     * Converted once at construction, in pixels, and used for both the x and y corner radius.
     */
    private val radius = 4.dpToPx().toFloat()

    override fun drawBar(canvas: Canvas, bar: RectF) {
        canvas.drawRoundRect(bar, radius, radius, paint)
    }
}
