// Stand-in for Firebase's Kotlin accessor Firebase.analytics under the app build's renamed name.
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    public static FirebaseAnalytics getAnalytics() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
