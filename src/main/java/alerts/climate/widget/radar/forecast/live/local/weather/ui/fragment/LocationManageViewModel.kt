/*
 * Exposes the repository's location list as LiveData and sends rewritten lists back to the
 * repository. Each list the repository emits first passes through a wrapping flow that drops lists
 * equal to the view model's held list. That collection runs on the IO dispatcher, and the result
 * is turned into LiveData.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.fragment

import alerts.climate.widget.radar.forecast.live.local.weather.weather.WeatherLocationsRepository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class LocationManageViewModel(private val repository: WeatherLocationsRepository) : ViewModel() {
    private var locations: List<LocationModel>? = null
    private var loadCount = 0
    /**
     * flowOn moves collection of the repository flow and of the filtering wrapper onto
     * Dispatchers.IO, while observers of the LiveData still get values on the main thread.
     */
    private val locationFlow = LocationListFlow(repository.weatherListStateFlow, this).flowOn(
        Dispatchers.IO)
    /**
     * asLiveData collects only while the LiveData has an active observer, and cancels collection
     * after a short delay once it has none.
     */
    val liveLocations = locationFlow.asLiveData()

    /**
     * Suspends until the repository finishes the rewrite, so callers need a coroutine scope.
     */
    suspend fun rewriteLocations(locations: List<LocationModel>) {
        repository.rewriteLocations(locations)
    }

    // Passes on only the lists that differ from the locations held by the view model.
    private class LocationListFlow(private val flow: Flow<List<LocationModel>>, private val viewModel: LocationManageViewModel) : Flow<List<LocationModel>> {
        override suspend fun collect(collector: FlowCollector<List<LocationModel>>) {
            flow.collect(LocationListCollector(collector,viewModel))
        }

        private class LocationListCollector<T>(private val collector: FlowCollector<T>, private val viewModel: LocationManageViewModel) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Uses List equals, so a different instance with the same elements in the same
                // order counts as equal and is not emitted.
                if (this.viewModel.locations != value) {
                    collector.emit(value)
                }
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        this.loadCount = 0
    }
}
