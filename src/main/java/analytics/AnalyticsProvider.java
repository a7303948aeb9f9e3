/*
 * Sends named events with their parameters to Firebase Analytics through one shared instance.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.welravel.helper.App;

/**
 * The app's event log: each event goes to Firebase Analytics.
 */
public final class AnalyticsProvider {
    private static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    public static AnalyticsProvider get() {
        return INSTANCE;
    }

    public void logEvent(Bundle params, String name) {
        // The bundle is the first argument here but the second in the Firebase call. The Firebase
        // instance is fetched for the application context on every event.
        FirebaseAnalytics.getInstance(App.Companion.getApplication()).logEvent(name, params);
    }
}
