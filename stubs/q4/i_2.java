// Stand-in for MPAndroidChart's XAxis under its renamed name q4.i_2, with its position G and the renamed XAxisPosition a_2.
package q4;

import com.github.mikephil.charting.components.AxisBase;

public class i_2 extends AxisBase {

    public enum a_2 { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    /** Position. */
    public a_2 G = a_2.TOP;
}
