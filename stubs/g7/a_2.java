// Stand-in for Firebase's Kotlin accessor Firebase.analytics under the app build's renamed name.
package g7;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a() {
        return FirebaseAnalytics.getInstance(null);
    }
}
