// Stand-in for MPAndroidChart's ValueFormatter under its renamed name s4.c_2: turns an axis value into its label.
package s4;

import q4.a_2;

public abstract class c_2 {

    public String getAxisLabel(float value, a_2 axis) {
        return String.valueOf(value);
    }
}
