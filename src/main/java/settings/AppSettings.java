/*
 * Creates a single AppSettings lazily through Companion.getInstance, which is synchronized so two
 * threads cannot both build one. firstDayOfWeek starts from the default locale at the moment that
 * instance is created.
 */
package settings;

import androidx.lifecycle.u_2;

import java.util.Locale;

/** App-wide settings of the history calendar: the locale whose weekday names head the day strip. */
public final class AppSettings {
    public static final Companion Companion = new Companion();

    private static AppSettings instance;

    public final u_2<Locale> firstDayOfWeek = new u_2<>(Locale.getDefault());

    public static final class Companion {
        private Companion() {
        }

        public synchronized AppSettings getInstance() {
            if (instance == null) {
                instance = new AppSettings();
            }
            return instance;
        }
    }
}
