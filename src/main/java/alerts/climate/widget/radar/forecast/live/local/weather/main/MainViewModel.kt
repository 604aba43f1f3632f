/*
 * Supplies the location-picker screen with a list of popular or searched places, backed by a
 * database table of popular locations and a remote lookup per query. The exposed flow combines the
 * stored popular list with an in-memory search result. An empty search result means the stored
 * list is shown, minus places already in the current weather list. getPopularLocation fills the
 * table on first use by looking up each entry of CityList, and searchLocation replaces the search
 * result after cancelling any earlier search. Choosing an entry copies it into the saved locations
 * table and sets a flag on MainActivity.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main

import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.utils.CityList
import alerts.climate.widget.radar.forecast.live.local.weather.utils.isBlankText
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.WeatherLocationsRepository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopular

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class MainViewModel(
    application: Application,
    private val database: AppDatabase,
    weatherLocationsRepository: WeatherLocationsRepository
) : AndroidViewModel(application) {

    /**
     * The repository is built only on the first getRepository call, so constructing the view model
     * does not create it.
     */
    private val repositoryLazy = lazy { Repository(application, null) }

    /**
     * Holds the running search, so a newer query or blank text can cancel it before anything else
     * happens.
     */
    private var searchJob: Job? = null

    private fun getRepository() = repositoryLazy.value

    /**
     * An empty list here means no search is active, which makes the combined flow fall back to the
     * database list.
     */
    private val popularLocationState = MutableStateFlow<List<LocationModelPopular>>(listOf())

    val popularLocationLiveData = database.weatherDao.getLocationPopularListFlow().combine(
        popularLocationState
    ) { databaseData, requestData ->
        return@combine if (requestData.isEmpty()) {
            val weatherLocations =
                weatherLocationsRepository.getCurrentWeatherList().map { it.name }
            // For example, stored [A, B, C] with current weather names [B] yields [A, C] while no
            // search is active.
            databaseData.filterNot {
                it.name in weatherLocations
            }
        } else {
            // A non-empty search result replaces the stored list entirely and skips the name
            // filter.
            requestData
        }
    }.flowOn(Dispatchers.IO)

    private suspend fun requestPopularList() {
        // Each city gets its own IO coroutine outside viewModelScope, so these lookups outlive the
        // view model and insert in no fixed order.
        CityList.cities.forEach { item ->
            CoroutineScope(Dispatchers.IO).launch {
                // A failed lookup is swallowed and skips only that city.
                runCatching {

                    val listTempData = getRepository().requestTempLocationListAsync(
                        item,
                        getApplication<Application>().applicationContext
                    )

                    // Only the first match for each city name is stored, and an empty or null
                    // response stores nothing.
                    listTempData?.firstOrNull()?.let { tempData ->
                        database.weatherDao.insertLocationPopular(
                            LocationModelPopular(tempData)
                        )
                    }
                }
            }
        }
    }

    fun addPopularLocation(locationModelPopular: LocationModelPopular) {
        viewModelScope.launch(Dispatchers.IO) {
            MainActivity.isUpdateRequested = true

            database.weatherDao.insertLocation(
                LocationModel(locationModelPopular)
            )
        }
    }

    fun getPopularLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            val listPopularLocation = database.weatherDao.getLocationPopularList()
            // Lookups run only when the table is empty; otherwise the flow already emits the
            // stored rows.
            if (listPopularLocation.isEmpty()) {
                requestPopularList()
            }
        }
    }

    fun searchLocation(searchPattern: String) {
        val applicationContext = getApplication<Application>().applicationContext

        searchJob?.cancel()
        searchJob = null

        // Blank text clears the search result, which switches the flow back to the stored list.
        if (searchPattern.isBlankText()) {
            popularLocationState.value = listOf()
            return
        }

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            try {

                val listTempData = getRepository().requestTempLocationListAsync(
                    searchPattern,
                    applicationContext
                )?.map {
                    LocationModelPopular(it)
                }

                // This pause gives a newer query's cancel a suspension point before the result is
                // published, and isActive then drops a stale result.
                delay(20L)

                if (isActive) {
                    withContext(Dispatchers.Main) {
                        // A null response leaves the previous result in place.
                        listTempData?.let {
                            popularLocationState.value = it
                        }
                    }
                }
            } catch (e: Exception) {
                // On failure the result is cleared, returning to the stored list. Cancellation
                // also lands here, but isActive is then false, so nothing is written.
                if (isActive) {
                    delay(20L)
                    withContext(Dispatchers.Main) {
                        popularLocationState.value = listOf()
                    }
                }
            }
        }
    }
}
