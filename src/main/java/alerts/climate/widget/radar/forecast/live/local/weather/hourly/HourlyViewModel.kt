/*
 * Loads the hourly forecast for the current location off the main thread, splits it into per-day
 * HourlyBlock sections and publishes the result through a StateFlow. getHourly reads the database
 * and calls groupByDay. It then may insert one ad marker after the first day before emitting
 * HourlySuccess, and any exception becomes Error. The state starts as Progress(true), and
 * getHourly is the only method that changes it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.hourly

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.theme.DensityUtils
import app.widget.size.WidgetSize
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HourlyViewModel(application: Application) : AndroidViewModel(application) {

    private val _state = MutableStateFlow<HourlyState>(HourlyState.Progress(true))
    val state: StateFlow<HourlyState> = _state

    /**
     * Times are in seconds and are scaled to milliseconds, and a null time counts as the epoch.
     * Day keys use the default time zone, so entries split at local midnight: 23:00 and 01:00 give
     * two blocks. Days keep first-seen order, entries keep input order, and the whole list is
     * scanned once per day.
     */
    private fun groupByDay(list: List<Hourly>): MutableList<HourlyBlock> {
        val days = mutableListOf<String>()
        list.forEach {
            val dayName: String =
                SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(
                    Date((it.time ?: 0).toLong() * 1000)
                )
            "getHourlyList ------> : $dayName"
            if (!days.contains(dayName)) {
                days.add(dayName)
            }
        }
        val mList = mutableListOf<HourlyBlock>()
        days.forEach { day ->
            val weatherList = mutableListOf<Hourly>()
            list.forEach {
                val dayValue: String =
                    SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(
                        Date((it.time ?: 0).toLong() * 1000)
                    )
                if (dayValue == day) {
                    weatherList.add(it)
                }
            }
            if (weatherList.isNotEmpty()) {
                // Each row's 55 dp is converted to whole pixels before multiplying; if that is 165
                // px, 24 entries give 3960 px.
                mList.add(
                    HourlyBlock(
                        (weatherList.first().time ?: 0).toLong() * 1000, weatherList, weatherList.size *
                                (DensityUtils.dpToPx(
                                    getApplication<Application>().applicationContext,
                                    55f
                                )).toInt()
                    )
                )
            }
        }
        return mList
    }

    /**
     * Always BIG, which the adapter maps to view type 2.
     */
    private fun defaultSize(): WidgetSize {
        return WidgetSize.BIG
    }

    fun getHourly() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null from getInstance() throws here and ends in the Error state. With no
                // current location, locationId is null and is passed on as is.
                val dao = WeatherFlow.getInstance()!!.database.weatherDao()
                val currentLocation = dao.getCurrentLocation()
                val locationId = currentLocation?.uid?.toLong()
                "1 getHourly: $locationId"
                val hourlyList = dao.getHourlyWeather(locationId)
                "2 getHourly: $hourlyList"
                val groupList = groupByDay(hourlyList)
                "3 getHourly: $groupList"
                val finalList = mutableListOf<Any>()
                "4 getHourly: $finalList"
                groupList.forEachIndexed { index, mData ->
                    finalList.add(mData)

                    // A BIG marker goes only after the first day, and only when isAvailable returns true
                    // for the key. The adapter gives it view type 2.
                    if (index == 0 && SupremoAdFacade.isAvailable("Weather-2_bannerinlinenatives_1716559413176")) {
                        finalList.add(defaultSize())
                    }
                }
                // The value is set from the IO thread, and collectors receive only the latest
                // state.
                _state.value = HourlyState.HourlySuccess(finalList)
            } catch (e: Exception) {
                "getHourly: ${e.message}"
                // A null message becomes the text "null".
                _state.value = HourlyState.Error(e.message.toString())
            }
        }
    }
}
