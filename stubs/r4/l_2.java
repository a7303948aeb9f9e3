// Stand-in for MPAndroidChart's Entry under its renamed name r4.l_2: one (x, y) point of a data set; a() is getY().
package r4;

public class l_2 {

    /**
     * Fixed once built, while MPAndroidChart's Entry has setX and setY.
     */
    private final float x;
    private final float y;

    public l_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float a() {
        return y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
