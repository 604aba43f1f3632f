/*
 * Binds one location page by collecting the model's weather state flow and, on each emission,
 * attaching a fresh WeatherAdapter and MainLayoutManager to the page's RecyclerView. The view is
 * shown only when a current reading exists. A scroll listener passes the RecyclerView to the
 * latest adapter's prepareRecyclerView, both on each scroll and once after layout. Rebinding
 * cancels the previous collection first.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.page

import adapter.WeatherAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.main.layout.MainLayoutManager
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerFrameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationHolder(val binding: RecyclerFrameBinding, val activity: AppCompatActivity) : RecyclerView.ViewHolder(binding.root) {

    private var adapter: WeatherAdapter? = null
    /**
     * The collection for the currently bound model, kept so a recycled holder stops updating from
     * its old model.
     */
    private var loadJob: Job? = null

    fun onBind(model: LocationModel?) {

        loadJob?.cancel()
        loadJob = activity.lifecycleScope.launch {

            // A null model leaves the views as the previous bind left them, with no collection
            // running.
            if (model == null) return@launch

            model.weatherStateFlow.collect {
                val listener = withContext(Dispatchers.Main) { ScrollListener() }
                binding.recyclerView.adapter = withContext(Dispatchers.Main) {
                    WeatherAdapter(
                        activity = activity,
                        context = binding.root.context,
                        locationModel = model,
                        scope = activity.lifecycleScope,
                    )
                }.also { adapter = it }
                binding.recyclerView.layoutManager = withContext(Dispatchers.Main) { MainLayoutManager() }
                binding.recyclerView.visibility = when (it?.current == null) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
                // Clearing first keeps exactly one listener per holder across repeated emissions.
                binding.recyclerView.clearOnScrollListeners()
                binding.recyclerView.addOnScrollListener(listener)
                // Posting waits for layout so children exist, then primes the adapter once with
                // zero deltas.
                binding.recyclerView.post { listener.onScrolled(binding.recyclerView, 0, 0) }
            }
        }
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        private var childHeight = 0
        private var scrollOffset = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // -1 marks an empty list.
            childHeight = if (recyclerView.childCount > 0) recyclerView.getChildAt(0).measuredHeight else -1
            scrollOffset = recyclerView.computeVerticalScrollOffset()
            adapter?.prepareRecyclerView(recyclerView)
        }
    }
}
