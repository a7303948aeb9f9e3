/*
 * Static helpers that pass a message to Timber: info logs at info level, log at debug level.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log lines.
 */
public final class Logger {
    private Logger() {
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
