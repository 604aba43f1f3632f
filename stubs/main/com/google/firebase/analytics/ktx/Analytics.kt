/*
 * Stand-in for Firebase Analytics KTX (com.google.firebase:firebase-analytics-ktx, not on Maven
 * Central in a linkable version): Firebase.analytics is the default app's FirebaseAnalytics.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
