/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not on Maven
 * Central): the minimum fetch interval.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  private final long minimumFetchIntervalInSeconds;

  private FirebaseRemoteConfigSettings(Builder builder) {
    this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
  }

  public long getMinimumFetchIntervalInSeconds() {
    return minimumFetchIntervalInSeconds;
  }

  public static class Builder {
    // Firebase's default: twelve hours.
    private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

    public long getMinimumFetchIntervalInSeconds() {
      return minimumFetchIntervalInSeconds;
    }

    /**
     * Returns void, unlike Firebase's Builder, which returns itself for chaining. Nothing here
     * fetches, so the interval has no effect.
     */
    public void setMinimumFetchIntervalInSeconds(long seconds) {
      if (seconds < 0) {
        throw new IllegalArgumentException("Minimum interval between fetches must be >= 0");
      }
      this.minimumFetchIntervalInSeconds = seconds;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(this);
    }
  }
}
