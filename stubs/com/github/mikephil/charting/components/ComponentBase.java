// Stand-in for MPAndroidChart's ComponentBase: the on/off switch and text style shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import z4.h_2;

public abstract class ComponentBase {

    /** Enabled. */
    public boolean a = true;
    /** Y offset in px. */
    public float c = h_2.c(5f);
    /** Typeface. */
    public Typeface d;
    /** Text size in px. */
    public float e = h_2.c(10f);
    /** Text colour. */
    public int f_3 = Color.BLACK;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }
}
