/*
 * Keeps the saved locations from the Room database in a state flow, removes duplicates for
 * observers, and refreshes each location's weather through Repository. updateLocationsData,
 * started from init, collects the database's locations flow, publishes each list whose names
 * changed, then requests weather for every entry. Success callbacks write the result into the
 * matching list entry and publish the list again. rewriteLocations replaces all stored locations
 * and weather rows in one transaction and renumbers ids from 1, so saved weather stays linked to
 * its location.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Current
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class WeatherLocationsRepository(
    private val context: Context,
    private val database: AppDatabase,
) {

    /**
     * Jobs launched here run on the IO dispatcher, and nothing in this class cancels them.
     */
    private val repositoryScope = CoroutineScope(Dispatchers.IO)
    private val weatherDao = database.weatherDao

    private val _weatherListStateFlow = MutableStateFlow<List<LocationModel>?>(null)
    /**
     * Null is both the starting value and a short-lived marker; filterNotNull hides it, and each
     * non-null list has its duplicates removed on the IO dispatcher before collectors get it.
     */
    val weatherListStateFlow = _weatherListStateFlow
        .filterNotNull()
        .map {
            checkDuplicatesDatabaseLocations(it)
        }.flowOn(Dispatchers.IO)

    init {
        updateLocationsData()
    }

    /**
     * Holds the name list the filter in updateLocationsData last saw; it is null at first, so the
     * first list always passes.
     */
    private var names: List<String?>? = null

    // Drops locations that repeat an earlier name, latitude or longitude (coordinates rounded to two places).
    private fun checkDuplicatesDatabaseLocations(list: List<LocationModel>): List<LocationModel> {
        val uniqueElementsName = HashSet<String?>()
        val modifiedListName = ArrayList<LocationModel>()

        // HashSet.add returns false for a repeat, so the first item with a given name is kept and
        // the order is preserved.
        for (item in list) if (uniqueElementsName.add(item.name)) modifiedListName.add(item)

        val uniqueElementsLat = HashSet<Double?>()
        val modifiedListLat = ArrayList<LocationModel>()
        for (item in modifiedListName) {
            // A null latitude counts as one value, so only the first location without a latitude
            // is kept; 51.501 and 51.499 both round to 51.5, so the second is dropped.
            if (uniqueElementsLat.add(item.lat?.toDecimalPlaces())) modifiedListLat.add(item)
        }

        val uniqueElementsLon = HashSet<Double?>()
        val modifiedListLong = ArrayList<LocationModel>()
        for (item in modifiedListLat) {
            if (uniqueElementsLon.add(item.lon?.toDecimalPlaces())) modifiedListLong.add(item)
        }
        return modifiedListLong

    }


    private fun getWeather(
        id: Long
    ) = weatherDao.getCurrentWeather(id)

    /**
     * Rounds to two places through an integer: 12.3467 becomes 1234.67, roundToInt gives 1235, and
     * the result is 12.35.
     */
    private fun Double.toDecimalPlaces(): Double = (this * 100).roundToInt() / 100.0

    private suspend fun updateDataList(list: List<LocationModel>) {
        // launch returns at once, so callers do not wait; the locations are passed to updateData
        // one after another inside a single coroutine.
        repositoryScope.launch {
            list.forEach {
                updateData(it)
            }
        }
    }

    /**
     * Works like updateLocationsData but without the name-change filter, so every database
     * emission is published and refreshed.
     */
    fun checkUpdateData() {
        repositoryScope.launch {
            database.weatherDao.getLocationsFlow().collect {
                Log.d("WeatherLocationsRepository", "updateLocationsData: ${it.map { "${it.name}||${it.uid}" }}")
                _weatherListStateFlow.emit(it)
                updateDataList(it)
            }
        }
    }

    fun getCurrentWeatherList(): List<LocationModel> {
        // Reads the raw state, so the list still has its duplicates; it is empty before the first
        // emission or while the null marker is set.
        return _weatherListStateFlow.value ?: emptyList()
    }

    suspend fun rewriteLocations(locations: List<LocationModel>) {
        Log.d("WeatherLocationsRepository", "rewriteLocations: ${locations.map { it.name }}")
        withContext(Dispatchers.IO) {
            val weathers = arrayListOf<Current>()
            // If any step throws, the transaction rolls back and the old rows stay.
            database.withTransaction {
                weatherDao.deleteAllLocations()
                locations.forEachIndexed { index, locationModel ->
                    val id = (index + 1).toLong()
                    // The weather is read by the old uid before uid is overwritten; each new id is
                    // the position plus one, so the third location gets id 3 and its saved weather
                    // is relinked to 3.
                    val weather = getWeather(locationModel.uid)
                    weather?.locationId = id
                    locationModel.uid = id
                    weather?.let {
                        weathers.add(weather)
                    }
                }
                // Weather rows are deleted only after every lookup above has read them; a location
                // without stored weather gets no weather row.
                weatherDao.deleteAllWeathers()
                weatherDao.insertCurrentWeather(weathers)
                weatherDao.insertLocations(locations)
            }
        }
    }

    suspend fun updateData(locationModel: LocationModel) {
        withContext(Dispatchers.Main) {
            // A Repository is built for this one location on the main dispatcher; loadState stays
            // true until one of the callbacks runs.
            val repository = Repository(context, locationModel)

            locationModel.loadState.value = true
            repository.requestMainWeather(
                false,
                context,
                object : Repository.OnRequestWeatherListener {
                    override fun requestMainWeatherFailed(wN: WeatherNew?) {
                        locationModel.loadState.value = false
                        locationModel.weather = wN
                        locationModel.weatherStateFlow.value = wN
                        Log.d("WeatherLocationsRepository", "requestMainWeatherFailed: ${locationModel.name}")
                    }

                    override fun requestMainWeatherSuccess(wN: WeatherNew?, isOld: Boolean) {
                        locationModel.loadState.value = false
                        locationModel.weather = wN
                        locationModel.weatherStateFlow.value = wN
                        repositoryScope.launch {
                            locationModel.weatherStateFlow.emit(wN)
                        }
                        repositoryScope.launch {
                            try {
                                val list = _weatherListStateFlow.value
                                // Matches first on the stored weather's latLong, then on the name;
                                // if the name also misses, index is -1 and getOrNull ignores it,
                                // and a null list skips the update.
                                val index =
                                    list?.indexOfFirst { it.weather?.current?.latLong == wN?.current?.latLong }?.takeIf { it >= 0 }
                                        ?: list?.indexOfFirst { it.name == locationModel.name } ?: 0
                                // The entry is changed in place, so the same list instance is
                                // emitted again.
                                list?.getOrNull(index)?.weather = wN
                                // Emitting null first forces the state flow to deliver the same list again.
                                _weatherListStateFlow.emit(null)
                                _weatherListStateFlow.emit(list)
                            } catch (e: Exception) {
                                Log.e("WeatherLocationsRepository", "Exception runCatching ${e.message}")
                            }
                        }
                        Log.d("WeatherLocationsRepository", "requestMainWeatherSuccess: ${locationModel.name}")
                    }
                })
        }
    }

    fun updateLocationsData() {
        repositoryScope.launch {
            // Only lists whose names differ in content or order pass; a change to coordinates or
            // uid alone is not published or refreshed.
            database.weatherDao.getLocationsFlow().filter {
                val newNames = it.map { it.name }
                val update = newNames != names
                names = newNames
                return@filter update
            }.collect {
                Log.d("WeatherLocationsRepository", "updateLocationsData: ${it.map { "${it.name}||${it.uid}" }}")
                _weatherListStateFlow.emit(it)
                updateDataList(it)
            }
        }
    }
}
