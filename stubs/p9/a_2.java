// Stand-in for Lingver's LocaleStore under its renamed name p9.a_2: holds the chosen locale and whether it follows the system's.
package p9;

import java.util.Locale;

public class a_2 {

    /**
     * Kept in fields only, so nothing outlives the process.
     */
    private Locale locale;
    private boolean followSystemLocale;

    /** setFollowSystemLocale. */
    public void b(boolean follow) {
        followSystemLocale = follow;
    }

    /** persistLocale. */
    public void c(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isFollowingSystemLocale() {
        return followSystemLocale;
    }
}
