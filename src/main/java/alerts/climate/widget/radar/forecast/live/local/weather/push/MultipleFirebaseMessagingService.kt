/*
 * Fans Firebase Cloud Messaging callbacks out to two child messaging services, which are built
 * lazily on first use and handed this service through replaceBaseContext. Token callbacks, sent
 * and send-error callbacks, and deleted-message notices reach both children in list order after
 * the base handler runs. Each received message is routed to exactly one child by its data payload.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import com.tordazo.messaging.services.TordazoMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import weather.alerts.WeatherAlertsService

class MultipleFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Both children are created together the first time any callback reads the list, and they are
     * reused for the life of this service instance.
     */
    private val services: List<FirebaseMessagingService> by lazy {
        listOf(
            WeatherAlertsService(),
            TordazoMessagingService()
        ).onEach { it.replaceBaseContext(this) }
    }


    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Timber.tag(classTag()).d("onDestroy:")
        services.forEach {
            it.onDeletedMessages()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message with a "cid" data key goes only to WeatherAlertsService. Every other message
        // goes only to TordazoMessagingService, so no message reaches both.
        if (remoteMessage.data["cid"] != null) {
            // find returns the first matching child, and if no child matches, the message is
            // silently dropped.
            services.find { it is WeatherAlertsService }?.onMessageReceived(remoteMessage)
            return
        }

        services.find { it is TordazoMessagingService }?.onMessageReceived(remoteMessage)
    }

    override fun onMessageSent(message: String) {
        super.onMessageSent(message)
        services.forEach { it.onMessageSent(message) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag(classTag()).d("onNewToken")
        services.forEach { it.onNewToken(token) }
    }

    override fun onSendError(message: String, e: Exception) {
        super.onSendError(message, e)
        Timber.tag(classTag()).d("onSendError: $message")
        services.forEach { it.onSendError(message, e) }
    }
}
