package dialogs

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import androidx.appcompat.app.AlertDialog
import settings.AppSettings
import settings.PremiumGate

/**
 * Offers the daily horoscope notification. Allowing it goes through the premium gate (premium users
 * pass, others are shown the paywall) and then asks for the notification permission; declining,
 * or leaving the gate without premium, declines; closing the dialog otherwise dismisses.
 */
class HoroscopeNotificationDialog(
    activity: GeoActivity,
    premiumGate: PremiumGate,
    settings: AppSettings,
    callback: Callback
) : AlertDialog(activity) {

    interface Callback {
        fun onAccepted()
        fun onDeclined()
        fun onDismissed()
    }

    init {
        setTitle(R.string.horoscope_notification)
        setMessage(activity.getString(R.string.in_order_to_receive_horoscope_predictions_every_day_provide_us_with_the_permission_to_show_notifications_in_the_background))
        setButton(BUTTON_POSITIVE, activity.getString(R.string.permission_allow)) { _, _ ->
            premiumGate.purchase(object : PremiumGate.Callback {
                override fun onAccepted() {
                    activity.askNotificationPermission()
                    callback.onAccepted()
                }

                override fun onCancelled() = callback.onDeclined()
            }, activity)
        }
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel)) { _, _ -> callback.onDeclined() }
        setOnCancelListener { callback.onDismissed() }
    }
}
