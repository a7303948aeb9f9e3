// Stand-in for MPAndroidChart's AxisBase: the named face of q4.a_2, which holds the axis.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends q4.a_2 {
}
