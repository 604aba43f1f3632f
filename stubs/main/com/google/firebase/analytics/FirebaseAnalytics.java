/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not on Maven Central in a
 * linkable version): events are kept in this process and written to the log; nothing is sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private final List<Event> events = new ArrayList<>();

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    Bundle copy = params == null ? new Bundle() : new Bundle(params);
    synchronized (events) {
      events.add(new Event(name, copy));
    }
    Log.i("FirebaseAnalytics", "event " + name + " " + copy);
  }

  /** The events logged so far in this process (the stand-in's own, for whoever checks them). */
  public List<Event> getLoggedEvents() {
    synchronized (events) {
      return new ArrayList<>(events);
    }
  }

  public static final class Event {
    public final String name;
    public final Bundle params;

    Event(String name, Bundle params) {
      this.name = name;
      this.params = params;
    }
  }
}
