// Stand-in for MPAndroidChart's ValueFormatter: the named face of s4.c_2; both getAxisLabel forms lead to the one a subclass overrides.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import q4.a_2;
import s4.c_2;

public abstract class ValueFormatter extends c_2 {

    public String getAxisLabel(float value, AxisBase axis) {
        return super.getAxisLabel(value, axis);
    }

    @Override
    public String getAxisLabel(float value, a_2 axis) {
        // Every axis is an AxisBase (q4.a_2 is abstract and AxisBase its only subclass).
        return getAxisLabel(value, (AxisBase) axis);
    }
}
