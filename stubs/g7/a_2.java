// Stand-in for Firebase's Kotlin accessor Firebase.analytics under the app build's renamed name (like app.analytics.AnalyticsHelper).
package g7;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
