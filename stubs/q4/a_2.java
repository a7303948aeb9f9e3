// Stand-in for MPAndroidChart's AxisBase under its renamed name q4.a_2: an axis's range, labels and lines, with the renamed fields the app writes.
package q4;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.ComponentBase;

import s4.c_2;
import z4.h_2;

public abstract class a_2 extends ComponentBase {

    /** Value formatter. */
    public c_2 g;
    /** Axis line width in px. */
    public float k = 1f;
    /** Label count. */
    public int o = 6;
    /** Granularity. */
    public float p = 1f;
    /** Granularity enabled. */
    public boolean q;
    /** Force the label count. */
    public boolean r;
    /** Draw grid lines. */
    public boolean s = true;
    /** Draw the axis line. */
    public boolean t = true;
    /** Draw labels. */
    public boolean u = true;
    /** Grid line dash effect. */
    public DashPathEffect v;

    private float minimum;
    private float maximum;
    private boolean customMinimum;
    private boolean customMaximum;

    /** setAxisMaximum. */
    public void e(float max) {
        customMaximum = true;
        maximum = max;
    }

    /** setAxisMinimum. */
    public void f(float min) {
        customMinimum = true;
        minimum = min;
    }

    public float getAxisMinimum() {
        return minimum;
    }

    public void setAxisMinimum(float min) {
        f(min);
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public void setAxisMaximum(float max) {
        e(max);
    }

    /** Takes the data's bounds for each end the code has not set. */
    public void calculate(float dataMin, float dataMax) {
        // Takes the bounds as given, while MPAndroidChart also adds the axis spacing and widens
        // equal ends, so data bounds 5 and 5 become 4 and 6 there.
        if (!customMinimum) minimum = dataMin;
        if (!customMaximum) maximum = dataMax;
    }

    /**
     * Null until set here, while MPAndroidChart puts in a default formatter when none has been set
     * or null is passed.
     */
    public c_2 getValueFormatter() {
        return g;
    }

    public void setValueFormatter(c_2 formatter) {
        g = formatter;
    }

    public float getAxisLineWidth() {
        return k;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        k = h_2.c(width);
    }

    public float getGranularity() {
        return p;
    }

    public void setGranularity(float granularity) {
        p = granularity;
        q = true;
    }

    public void setDrawGridLines(boolean enabled) {
        s = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        t = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        u = enabled;
    }
}
