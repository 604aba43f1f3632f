package presenter

import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.app.PendingIntent
import android.content.Context

/**
 * Base of the notification presenters: the tap on a notification opens the home screen at the
 * given location (none gives uid 0).
 */
abstract class BasePresenter {
    fun createContentIntent(context: Context, location: LocationModel?, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            NavigationHelper.createLocationIntent(location),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
