// Stand-in for AndroidX core's androidx.core.content.res.ResourcesCompat under its renamed name: a = getFont.
package f1;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class d_2 {

    private d_2() {
    }

    public static Typeface a(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
