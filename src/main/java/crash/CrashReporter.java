package crash;

import timber.log.Timber;

/**
 * Records exceptions the app catches but wants to hear about, in the app's log.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Timber.e(throwable);
    }
}
