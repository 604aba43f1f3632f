/*
 * Stand-in for Firebase KTX's entry object (com.google.firebase:firebase-common-ktx, not on Maven
 * Central in a linkable version): the receiver of Firebase.analytics and Firebase.remoteConfig.
 */
package com.google.firebase.ktx

object Firebase
