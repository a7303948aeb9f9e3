// Stand-in for MPAndroidChart's YAxis: the named face of q4.j_2.
package com.github.mikephil.charting.components;

public class YAxis extends q4.j_2 {
}
