// Stand-in for Lingver's locale applier under its renamed name: l0 makes a locale the one of a context's resources.
package a4;

import android.content.Context;

import java.util.Locale;

public final class r_2 {

    private r_2() {
    }

    public static void l0(Context context, Locale locale) {
        new com.yariksoffice.lingver.UpdateLocaleDelegate().applyLocale(context, locale);
    }
}
