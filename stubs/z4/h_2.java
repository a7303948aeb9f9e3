// Stand-in for MPAndroidChart's Utils under its renamed name z4.h_2: c(float) is convertDpToPixel.
package z4;

import android.content.res.Resources;

public final class h_2 {

    private h_2() {
    }

    public static float c(float dp) {
        // Always uses the system density, while MPAndroidChart's Utils returns dp unchanged until
        // Utils.init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
