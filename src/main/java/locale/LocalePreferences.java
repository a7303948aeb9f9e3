/*
 * Contract for choosing between the system locale and an explicitly stored one.
 */
package locale;

import java.util.Locale;

public interface LocalePreferences {
    boolean isUseSystemLocale();

    void setUseSystemLocale(boolean use);

    void setLocale(Locale locale);

    Locale getLocale();
}
