/*
 * Receives Firebase Cloud Messaging data messages and turns their title, body and campaignId
 * fields into a system notification that reopens the app's launch activity. It then records a
 * RECEIVED or ERROR event row in the Room database on a background coroutine and enqueues
 * EventLogWorker. Refreshed tokens are passed to TordazoMessaging.registerTokenOnChange unless
 * they are null or blank. Every context use falls back to applicationContext when no constructor
 * context was given, so the class works both as the service the system starts and when built
 * directly with a context.
 */
package com.tordazo.messaging.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

import com.tordazo.messaging.TordazoMessaging
import com.tordazo.messaging.data.db.EventEntity
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.utils.isNotNullOrBlank
import com.tordazo.messaging.work.EventLogWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The optional context lets callers build the service outside the system's service lifecycle; when
 * it is null, the service's own applicationContext is used instead.
 */
class TordazoMessagingService constructor(private val context: Context? = null) : FirebaseMessagingService() {

    @SuppressLint("LaunchActivityFromNotification")
    private fun showNotification(title: String?, body: String?, campaignId: String?) {
        // getLaunchIntentForPackage can return null, and the safe calls below then skip the extras
        // and action.
        val intent = (context ?: applicationContext).packageManager
            .getLaunchIntentForPackage((context ?: applicationContext).packageName)
        intent?.putExtra("campaignId", campaignId)
        intent?.putExtra("opened", true)
        // The custom action, together with the opened flag and campaignId extras, lets the
        // launched activity tell a notification tap apart from a normal launch.
        intent?.action = "ACTION_OPEN_NOTIFICATION_FROM_FCM"
        // The notification id is also the request code, so each notification keeps its own
        // PendingIntent and campaignId. FLAG_IMMUTABLE is required from Android 12.
        val notificationId = Random().nextInt(10000)
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ context ?: applicationContext,
            /* requestCode = */ notificationId,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val icon = (context ?: applicationContext).applicationInfo.icon
        // If building the icon from the app's icon resource throws, iconCompat becomes null and
        // the small icon falls back to a system drawable.
        val iconCompat: IconCompat? = try {
            IconCompat.createWithResource(context ?: applicationContext, icon)
        } catch (e: Exception) {
            null
        }

        // Dots become underscores, so package com.example.app yields channel id
        // fcm_default_channel_com_example_app, one channel per host app.
        val channelId = "fcm_default_channel_${(context ?: applicationContext).packageName.replace(".", "_")}"
        var defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val sdkVersion = Build.VERSION.SDK_INT

        val notificationBuilder = NotificationCompat.Builder(
            /* context = */ context ?: applicationContext,
            /* channelId = */ channelId
        )
            .setContentTitle(/* title = */ title)
            .setContentText(/* text = */ body)
            .setSmallIcon(
                iconCompat ?: IconCompat.createWithResource(
                    context ?: applicationContext,
                    android.R.drawable.ic_menu_close_clear_cancel
                )
            )
            .setAutoCancel(/* autoCancel = */ true)
            .setSound(/* sound = */ defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            (context ?: applicationContext).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // This runs on every message, and recreating a channel with an existing id keeps that
            // channel rather than duplicating it.
            val channel = NotificationChannel(
                channelId,
                "Notifications about some events or promotions",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The channel is created first because posting to a missing channel on Oreo and later
        // shows nothing.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun sendRegistrationTokenToServer(token: String?) {
        "sendRegistrationTokenToServer($token)"
        // Null or blank tokens are dropped, so the non-null assertion below only runs on a checked
        // value.
        if (token.isNotNullOrBlank()) {
            TordazoMessaging.getInstance(context ?: this.applicationContext).registerTokenOnChange(
                token!!
            )
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The outer catch swallows every exception, including one from enqueueNow, so this
        // callback never throws back to Firebase.
        try {
            val title: String? = remoteMessage.data["title"]
            val body: String? = remoteMessage.data["body"]
            val campaignId: String? = remoteMessage.data["campaignId"]

            // A message with neither title nor body produces no notification, no event row and no
            // worker.
            if (title != null || body != null) {

                try {
                    // If showing the notification throws, the RECEIVED insert is never launched
                    // and the catch records ERROR instead; failures inside the launched insert are
                    // not caught here.
                    showNotification(title, body, campaignId)
                    GlobalScope.launch(Dispatchers.IO) {
                        MainDatabase.getInstance(context ?: applicationContext).eventDao()
                            .insertEvent(
                            EventEntity(
                                eventName = "RECEIVED",
                                properties = "",
                                campaignId = campaignId ?: "",
                                time = SimpleDateFormat(
                                    "dd/MM/yyyy HH:mm:ss",
                                    Locale.ENGLISH
                                ).format(
                                    Date(System.currentTimeMillis())
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A null exception message is concatenated as text, giving properties
                    // "CRASH:null".
                    GlobalScope.launch(Dispatchers.IO) {
                        MainDatabase.getInstance(context ?: applicationContext).eventDao()
                            .insertEvent(
                            EventEntity(
                                eventName = "ERROR",
                                properties = "CRASH:" + e.message,
                                campaignId = campaignId ?: "",
                                time = SimpleDateFormat(
                                    "dd/MM/yyyy HH:mm:ss",
                                    Locale.ENGLISH
                                ).format(
                                    Date(System.currentTimeMillis())
                                )
                            )
                        )
                    }
                }

                // The worker is enqueued after either branch, whether the notification succeeded
                // or failed.
                EventLogWorker.enqueueNow(
                    context ?: this.applicationContext
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Firebase calls this whenever the device's registration token changes.
     */
    override fun onNewToken(token: String) {
        "Refreshed token: $token"
        sendRegistrationTokenToServer(token)
    }

    companion object
}
