/*
 * Stand-in for Firebase's app object (com.google.firebase:firebase-common; Firebase is not on Maven
 * Central in a version that links with this build): the default app holds the application context.
 * FirebaseInitProvider creates it when the process starts, as the real provider does.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
  private static FirebaseApp defaultApp;

  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  /** Creates the default app, or returns it when it already holds this application. */
  public static synchronized FirebaseApp initializeApp(Context context) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    if (defaultApp == null || defaultApp.applicationContext != app) {
      defaultApp = new FirebaseApp(app);
    }
    return defaultApp;
  }

  public static synchronized FirebaseApp getInstance() {
    if (defaultApp == null) {
      throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }
    return defaultApp;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }
}
