/*
 * Stand-in for Firebase Cloud Messaging's entry point (com.google.firebase:firebase-messaging: no
 * version on Maven Central links with this build): the device's registration token. It is made once
 * and kept in the app's preferences, so it stays the same across starts, as a real token does until
 * it is refreshed.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
  private static FirebaseMessaging instance;

  private FirebaseMessaging() {
  }

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  public Task<String> getToken() {
    SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
        .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    synchronized (this) {
      String token = prefs.getString("token", null);
      if (token == null) {
        token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
        prefs.edit().putString("token", token).apply();
      }
      return Tasks.forResult(token);
    }
  }
}
