// Stand-in for MPAndroidChart's BarChart: draws each entry as a bar from 0 to its value, barWidth x units wide.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context, null, 0);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This setting and drawValueAboveBar are only stored, because this stub draws no bar shadows
     * or value text, which MPAndroidChart draws when they are enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Widens the x range by half a bar on each side, so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (fitBars) {
            float half = data.getBarWidth() / 2f;
            getXAxis().calculate(data.getXMin() - half, data.getXMax() + half);
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            int[] gradient = set.getGradientColor();
            for (BarEntry entry : set.getEntries()) {
                RectF bar = new RectF(pixelX(entry.getX() - half), pixelY(entry.getY()),
                        pixelX(entry.getX() + half), pixelY(0f));
                bar.sort();
                if (gradient != null) {
                    paint.setShader(new LinearGradient(bar.left, bar.bottom, bar.left, bar.top,
                            gradient[0], gradient[1], Shader.TileMode.MIRROR));
                } else {
                    paint.setShader(null);
                    paint.setColor(set.getColor());
                }
                drawBar(canvas, bar);
            }
        }
    }

    /** Draws one bar with the prepared paint. */
    protected void drawBar(Canvas canvas, RectF bar) {
        canvas.drawRect(bar, paint);
    }
}
