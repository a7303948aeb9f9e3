// Stand-in for MPAndroidChart's YAxis under its renamed name q4.j_2, with its label position J (YAxisLabelPosition, renamed b_2).
package q4;

import com.github.mikephil.charting.components.AxisBase;

public class j_2 extends AxisBase {

    public enum b_2 { OUTSIDE_CHART, INSIDE_CHART }

    /** Label position. */
    public b_2 J = b_2.OUTSIDE_CHART;
}
