// Stand-in for MPAndroidChart's Entry: the named face of r4.l_2, which holds the point.
package com.github.mikephil.charting.data;

public class Entry extends r4.l_2 {

    public Entry(float x, float y) {
        super(x, y);
    }
}
