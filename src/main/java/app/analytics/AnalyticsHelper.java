package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

/**
 * The app's Firebase Analytics instance, as Firebase.analytics gives it.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static FirebaseAnalytics getAnalytics() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
