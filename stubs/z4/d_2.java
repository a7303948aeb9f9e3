// Stand-in for MPAndroidChart's MPPointF under its renamed name z4.d_2: a point (x, y) in px.
package z4;

public class d_2 {

    public float x;
    public float y;

    public d_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
