/*
 * Runs location searches and publishes them as a Resource state that the screen observes through
 * LiveData. searchLocation cancels any running search, emits Loading, and then collects results
 * from a flow that wraps the repository's callback. publishLocations turns an empty result into
 * Error and otherwise adds a current-location row for non-premium users. The other two methods
 * store a picked location and check saved locations through the weather DAO.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import resource.Resource

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class SearchViewModel(
    application: Application,
    private val database: AppDatabase
) : ViewModel() {

    private val weatherDao = database.weatherDao()
    private val repository = Repository(application, null)

    private var searchJob: Job? = null
    /**
     * It starts as Loading, so observers see a loading state before any search has run.
     */
    private val resultsFlow = MutableStateFlow<Resource<List<SearchItem>>>(Resource.Loading())

    /**
     * asLiveData runs on every read and builds a new LiveData each time, so each observer should
     * read it once.
     */
    val locationsLiveData: LiveData<Resource<List<SearchItem>>>
        get() = resultsFlow.asLiveData()

    private suspend fun publishLocations(locations: List<SearchItem>) {
        if (locations.isEmpty()) {
            // Both an empty query and a failed request end here, because the failure callback
            // sends an empty list.
            resultsFlow.emit(Resource.Error(null))
        } else {
            val itemList = locations.toMutableList()
            if (!WeatherFlow.isPremium()) {
                // Index 1 needs at least one result, which this branch ensures: [A, B] becomes [A,
                // CurrentLocation, B].
                itemList.add(1, SearchItem.CurrentLocationItem)
            }
            resultsFlow.emit(Resource.Success(itemList))
        }
    }

    private fun requestLocations(context: Context, query: String): Flow<List<SearchItem.LocationItem>> {
        // awaitClose keeps the channel open until the collector is cancelled, so this flow never
        // completes by itself.
        return callbackFlow {
            repository.requestTempLocationList(query, context,
                object : Repository.OnRequestWeatherListener {
                    override fun requestLocationListSuccess(locationModelList: List<LocationModel>) {
                        val listItem = locationModelList.map { location ->
                            SearchItem.LocationItem(
                                place = location.name ?: "",
                                state = location.stateName,
                                country = location.country ?: "",
                                location = location
                            )
                        }
                        trySendBlocking(listItem)
                    }

                    // An empty list is sent on failure, so observers get the error state.
                    override fun requestLocationListFailed() {
                        trySendBlocking(emptyList())
                    }
                })
            awaitClose { }
        }
    }

    /**
     * Both the cancel and the replacement of searchJob run on the main thread, so overlapping
     * calls swap jobs in order.
     */
    fun searchLocation(context: Context, text: String) =
        viewModelScope.launch(Dispatchers.Main) {
            // Cancelling the previous search keeps its late results from overwriting newer ones.
            searchJob?.cancel()

            searchJob = viewModelScope.launch {
                // Notify results view we're loading
                resultsFlow.emit(Resource.Loading())

                if (text.isEmpty()) {
                    publishLocations(emptyList())
                } else {
                    // distinctUntilChanged drops a list that equals the one just published, so no
                    // extra Success is emitted for it.
                    requestLocations(context, text)
                        .distinctUntilChanged()
                        .collect { locations -> publishLocations(locations) }
                }
            }
        }

    /**
     * The insert and the lookup share one transaction, and the new row is found by matching name
     * and country. first throws NoSuchElementException if no row matches.
     */
    suspend fun insertAndGetLocationId(model: LocationModel): Long = database.withTransaction {
        database.weatherDao().insertLocation(model)

        val list = database.weatherDao().getLocationList()
        list.first {
            it.name == model.name && it.country == model.country
        }
    }.uid

    /**
     * The comparison uses only the name, lowercased in the default locale, and the DAO is queried
     * on the caller's thread.
     */
    fun isLocationSaved(locationModel: LocationModel) =
        weatherDao.getLocationList().map { it.name?.lowercase(Locale.getDefault()) }
            .contains(locationModel.name?.lowercase(Locale.getDefault()))
}
