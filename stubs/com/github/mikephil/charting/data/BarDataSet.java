// Stand-in for MPAndroidChart's BarDataSet: entries drawn as bars, in one colour or a gradient.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private int[] gradientColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Each bar shades from startColor at its foot to endColor at its top. */
    public void setGradientColor(int startColor, int endColor) {
        gradientColor = new int[] {startColor, endColor};
    }

    /** {start, end}, or null when the bars have one colour. */
    public int[] getGradientColor() {
        return gradientColor;
    }
}
