// Stand-in for Lingver under its renamed name o9.a_2: system locale a, store b, update delegate c; f is its companion a_3 (a() = getInstance).
package o9;

import android.content.res.Resources;

import com.yariksoffice.lingver.UpdateLocaleDelegate;

import java.util.Locale;

public class a_2 {

    public static final a_3 f = new a_3();

    /**
     * Nothing here assigns it, unlike Lingver's init, so a() throws until other code sets it.
     */
    protected static a_2 instance;

    /** The system's locale. */
    public Locale a = Resources.getSystem().getConfiguration().getLocales().get(0);
    /** The store of the chosen locale. */
    public final p9.a_2 b = new p9.a_2();
    /** Applies a locale to a context. */
    public final UpdateLocaleDelegate c = new UpdateLocaleDelegate();

    public static final class a_3 {

        /** getInstance. */
        public static a_2 a() {
            if (instance == null) throw new IllegalStateException("Lingver should be initialized first");
            return instance;
        }
    }
}
