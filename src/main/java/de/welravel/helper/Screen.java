/*
 * Caches the display's pixel height, width and center point once, when the class is first loaded,
 * and returns those same values afterwards.
 */
package de.welravel.helper;

import android.content.res.Resources;
import android.graphics.Point;

/**
 * This way the height, width and center doesn't need to be calculated twice
 */
public final class Screen {
    public static final Screen INSTANCE = new Screen();
    /**
     * Read through Resources.getSystem, so no Context is needed; as static finals, these keep the
     * values from load time.
     */
    private static final int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    private static final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Integer halves: a width of 1081 gives a center x of 540.
     */
    private static final Point centerPoint = new Point(width / 2, height / 2);

    private Screen() {}

    public final Point getCenterPoint() {
        return centerPoint;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }
}
