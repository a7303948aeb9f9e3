// Stand-in for MPAndroidChart's Chart and BarLineChartBase: keeps data, axes and settings as set, and draws the data plainly, scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import q4.h_2;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The legend, description, axes, grid background, borders and marker are kept but never drawn
     * here, while MPAndroidChart draws them when they are enabled.
     */
    private Legend legend;
    private Description description;
    private XAxis xAxis;
    private YAxis axisLeft;
    private YAxis axisRight;
    private h_2 marker;
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawGridBackground;
    private boolean drawBorders;
    /**
     * The touch, scale, drag, pinch-zoom and double-tap settings are only stored, because this
     * view handles no touch, while MPAndroidChart pans and zooms on gestures.
     */
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    // The viewport of the frame being drawn: data bounds and the content rectangle in px.
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up fresh legend, description and axes. */
    protected void init() {
        legend = new Legend();
        description = new Description();
        xAxis = new XAxis();
        axisLeft = new YAxis();
        axisRight = new YAxis();
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        if (data != null) calcMinMax();
        invalidate();
    }

    /** Hands the data's bounds to the axes; an end the code has set stays. */
    protected void calcMinMax() {
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public h_2 getMarker() {
        return marker;
    }

    public void setMarker(h_2 marker) {
        this.marker = marker;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** The chart shows at most this many x units, from the left end of the x axis. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Resets zoom; this chart keeps none, so the whole range stays shown. */
    public void fitScreen() {
    }

    /** Draws at once; the stand-in does not animate. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(z4.h_2.c(12f));
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = xAxis.getAxisMinimum();
        xMax = Math.min(xAxis.getAxisMaximum(), xMin + visibleXRangeMaximum);
        yMin = axisLeft.getAxisMinimum();
        yMax = axisLeft.getAxisMaximum();
        left = getPaddingLeft();
        top = getPaddingTop();
        right = getWidth() - getPaddingRight();
        bottom = getHeight() - getPaddingBottom();
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawData(canvas);
        canvas.restore();
    }

    /** Draws the data sets; x and y go through {@link #pixelX} and {@link #pixelY}. */
    protected abstract void drawData(Canvas canvas);

    protected float pixelX(float x) {
        float range = xMax - xMin;
        return left + (range == 0f ? 0.5f : (x - xMin) / range) * (right - left);
    }

    protected float pixelY(float y) {
        float range = yMax - yMin;
        return bottom - (range == 0f ? 0.5f : (y - yMin) / range) * (bottom - top);
    }
}
