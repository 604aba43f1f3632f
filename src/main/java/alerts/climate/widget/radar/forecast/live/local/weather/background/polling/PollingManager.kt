/*
 * Loads a location lazily through a Repository and, on each poll, reports it and rebroadcasts it.
 * If the location has weather data, the listener gets onLocationUpdated with isPolling true, then
 * a weather update broadcast is sent, then onPollingComplete fires.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.background.polling

import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Context

class PollingManager(private val context: Context) {
    private val repository: Repository by lazy {
        Repository(context, null)
    }

    /**
     * Loaded once on the first poll and cached for this manager's lifetime, so later polls reuse
     * the same snapshot.
     */
    private val locationModel: LocationModel? by lazy {
        repository.getLocationModel()
    }

    private var pollingListener: PollingUpdateListener? = null

    interface PollingUpdateListener {
        fun onPollingComplete()
        fun onLocationUpdated(locationModel: LocationModel, isPolling: Boolean)
    }

    fun setOnPollingUpdateListener(listener: PollingUpdateListener?) {
        pollingListener = listener
    }

    fun poll() {
        pollAndNotify()
    }

    /**
     * When there is no location or no weather, no callback fires, not even onPollingComplete.
     */
    private fun pollAndNotify() {
        locationModel?.let {
            if (it.weather != null) {
                pollingListener?.onLocationUpdated(it, true)

                postNotifications(it)

                pollingListener?.onPollingComplete()
            }
        }
    }

    private fun postNotifications(locationModel: LocationModel) {
        NavigationHelper.sendWeatherUpdateBroadcast(context, locationModel)
    }
}
