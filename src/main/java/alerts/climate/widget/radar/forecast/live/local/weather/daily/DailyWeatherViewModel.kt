/*
 * Reads a city's stored daily forecast rows on the IO dispatcher and publishes them as
 * DailyWeatherState through a StateFlow. getDailyWeather reads the database and remembers the day
 * count. updateWeather asks Repository to request a new forecast for the current location, and on
 * success rereads the database using that remembered count. Any exception in either method becomes
 * DailyError. The state starts as DailyProgress(true), so observers see loading until the first
 * result arrives.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.daily

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.daily.DailyWeatherState.DailyError
import alerts.climate.widget.radar.forecast.live.local.weather.daily.DailyWeatherState.DailyProgress
import alerts.climate.widget.radar.forecast.live.local.weather.daily.DailyWeatherState.DailySuccess
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DailyWeatherViewModel(application: Application) : AndroidViewModel(application) {

    private val _state = MutableStateFlow<DailyWeatherState>(DailyProgress(true))
    val state: StateFlow<DailyWeatherState> = _state

    /**
     * updateWeather uses this count, which is 16 until getDailyWeather overwrites it.
     */
    private var days = 16

    fun getDailyWeather(days: Int, cityId: Long) {
        this.days = days
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null WeatherFlow instance or database makes the !! throw a
                // NullPointerException, which the catch turns into DailyError.
                val db = WeatherFlow.instance?.database!!
                // take keeps at most days rows: days=7 with 16 stored rows gives 7, while 3 stored
                // rows all pass through.
                db.weatherDao.getDailyWeather(cityId).take(days).run {
                    _state.value = DailySuccess(this)
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null".
                _state.value = DailyError(e.message.toString())
            }
        }
    }

    fun updateWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _state.value = DailyProgress(true)
                val db = WeatherFlow.instance?.database!!
                val weatherDao = db.weatherDao
                val currentLocation = weatherDao.getCurrentLocation()
                Repository(getApplication<Application>(), currentLocation)
                    .request30DaysWeatherForecast(getApplication<Application>(), object : Repository.OnRequestWeatherListener {
                        override fun requestWeatherSuccess() {
                            super.requestWeatherSuccess()
                            // Reloads the stored rows, limited to days as the first load; with no
                            // current location, uid 0 is queried.
                            _state.value = DailySuccess(weatherDao.getDailyWeather(currentLocation?.uid ?: 0L).take(days))
                        }

                        override fun requestWeatherFailed() {
                            super.requestWeatherFailed()
                            // A failed request ends loading with no error message and replaces any
                            // earlier success.
                            _state.value = DailyProgress(false)
                        }
                    })
            } catch (e: Exception) {
                _state.value = DailyError(e.message.toString())
            }
        }
    }
}
