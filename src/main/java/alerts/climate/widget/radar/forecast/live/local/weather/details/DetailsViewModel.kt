/*
 * Loads one hourly weather entry for the details screen and publishes it, with its display rows,
 * through a state flow. getDailyWeather reads the current location and its hourly list from the
 * database on the IO dispatcher, builds rows for the chosen index with buildItems, and emits a
 * success or update state. Any failure along the way becomes an Error state instead of escaping
 * the coroutine.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.details

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import settings.AppSettings
import app.widget.size.WidgetSize
import kotlin.math.roundToInt

class DetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as Progress(true), so observers see a loading state until the first getDailyWeather
     * call completes.
     */
    private val mutableState = MutableStateFlow<DetailsState>(DetailsState.Progress(true))
    val state = mutableState as StateFlow<DetailsState>
    /**
     * pos indexes the current location's hourly list. With onlyUpdate true it emits DetailsUpdate
     * with just the rows and the chosen entry; with false it emits DetailsSuccess, which also
     * carries the whole list.
     */
    fun getDailyWeather(pos: Int, onlyUpdate: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The !! throws when the database is missing, and get throws for a pos outside the
                // list. Both end in the catch below, where a null message becomes the text "null".
                val dao = WeatherFlow.instance?.database!!.weatherDao()
                val location = dao.getCurrentLocation()
                val daily = dao.getHourlyWeather(location?.uid)
                val items = daily.get(pos).buildItems()
                if (!onlyUpdate) mutableState.value =
                    DetailsState.DetailsSuccess(
                        items,
                        daily,
                        daily.get(pos)
                    )
                else mutableState.value = DetailsState.DetailsUpdate(items, daily.get(pos))
            } catch (error: Exception) {
                mutableState.value = DetailsState.Error(error.message.toString())
            }
        }
    }

    /**
     * Puts the entry itself first, then twelve Detail rows in a fixed order, in one list of Any.
     * Temperatures are rounded with null taken as 0, so a tempMax of 21.6 shows as 22. The max row
     * also passes true and the min text as extra arguments.
     */
    private fun Hourly.buildItems(): MutableList<Any> {
        return mutableListOf(
            this,
            Detail(R.string.cap_precipitation,
                R.drawable.cloud_rain, "${precipitationLevel ?: 0} mm"),
            Detail(R.string.cap_wind, R.drawable.wind, "${windSpeed} km/h"),
            Detail(
                R.string.cap_max,
                R.drawable.temperatures,
                AppSettings.getInstance(getApplication())?.temperatureUnit?.getLongTemperatureText(
                    getApplication(), tempMax?.roundToInt() ?: 0
                ).toString(),
                true,
                AppSettings.getInstance(getApplication())?.temperatureUnit?.getLongTemperatureText(
                    getApplication(), tempMin?.roundToInt() ?: 0
                ).toString()
            ),
            Detail(
                R.string.cap_feels_like,
                R.drawable.temperatures,
                AppSettings.getInstance(getApplication())?.temperatureUnit?.getLongTemperatureText(
                    getApplication(), feelsLike?.roundToInt() ?: 0
                ).toString()
            ),
            Detail(R.string.cap_pressure, R.drawable.humidity, "$pressure mm"),
            Detail(R.string.cap_humidity, R.drawable.precipitation, "$humidity%"),
            Detail(R.string.cap_visibility, R.drawable.meter, "$visibility km"),
            Detail(R.string.cap_popPercent, R.drawable.uv, popPercent),
            Detail(R.string.cap_clouds, R.drawable.clouds, "$clouds%"),
            Detail(R.string.cap_gust, R.drawable.wind_small, "${gust.toString()}"),
            Detail(R.string.dew_point, R.drawable.popular, "${dewPoint.toString()}"),
            Detail(R.string.cap_uv, R.drawable.sun, "$uvIndex%")
        ).apply {
            // For non-premium users whose placement is reported available, WidgetSize.BIG goes to
            // index 0. That shifts the entry to index 1 and makes the list fourteen items long.
            if (!WeatherFlow.isPremium()) {
                if (SupremoAdFacade.isAvailable("Weather-2_bannerinlinenatives_1716559413176")) {
                    add(0, WidgetSize.BIG)
                }
            }
        }
    }
}
