/*
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging, no
 * linkable version on Maven Central): the callbacks an app overrides. Without Firebase nothing
 * delivers messages; a caller hands a RemoteMessage or a token to these callbacks as FCM would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onDeletedMessages() {
  }

  public void onMessageSent(String msgId) {
  }

  public void onSendError(String msgId, Exception exception) {
  }

  public void onNewToken(String token) {
  }
}
