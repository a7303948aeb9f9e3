// Stand-in for MPAndroidChart's XAxis: the named face of q4.i_2; XAxisPosition mirrors i_2.a_2.
package com.github.mikephil.charting.components;

public class XAxis extends q4.i_2 {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition getPosition() {
        return XAxisPosition.valueOf(G.name());
    }

    public void setPosition(XAxisPosition position) {
        G = q4.i_2.a_2.valueOf(position.name());
    }
}
