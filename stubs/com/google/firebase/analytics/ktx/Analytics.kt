// Stand-in for firebase-analytics-ktx: Firebase.analytics, the same logging instance FirebaseAnalytics.getInstance gives.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
