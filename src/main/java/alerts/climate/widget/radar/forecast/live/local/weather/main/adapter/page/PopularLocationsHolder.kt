/*
 * Drives a search page for filtering popular locations and picking one to add. Each bind resets
 * the search to an empty query and swaps in a fresh text watcher that sends every edit to
 * searchLocation. It also restarts one coroutine that rebuilds the list on each emission of
 * popularLocationLiveData and passes picks to addPopularLocation. The stored watcher and job are
 * replaced on rebind rather than added to.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.page

import alerts.climate.widget.radar.forecast.live.local.weather.main.MainViewModel
import alerts.climate.widget.radar.forecast.live.local.weather.main.PopularLocationAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.toPopularWrappers
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchListBinding2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopularLocationsHolder(
    val binding: SearchListBinding2,
    private val scope: CoroutineScope
) : RecyclerView.ViewHolder(binding.root) {

    private var job: Job? = null

    /**
     * Kept so the next bind can detach it; otherwise each rebind would add another watcher and
     * send duplicate searches.
     */
    private var textWatcher: TextWatcher? = null

    fun onBind(mainViewModel: MainViewModel) {
        mainViewModel.searchLocation("")
        textWatcher?.let { binding.etSearch.removeTextChangedListener(it) }
        binding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The icon clears the field, so it shows only while there is text.
                    binding.icon.visibility =
                        if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mainViewModel.searchLocation(editable.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit
            }.also { textWatcher = it }
        )

        // Setting empty text fires afterTextChanged, which hides the icon and searches for an
        // empty query.
        binding.icon.setOnClickListener { binding.etSearch.setText("") }

        // Only one collection of the popular locations may run per holder
        job?.cancel()
        job = scope.launch {
            mainViewModel.popularLocationLiveData.collect {
                // Wrapping runs on the IO dispatcher, and the list view is then set back in the
                // scope's own context.
                val wrapperList = withContext(Dispatchers.IO) { it.toPopularWrappers() }
                binding.list.layoutManager = LinearLayoutManager(binding.root.context)
                binding.list.adapter = withContext(Dispatchers.IO) {
                    PopularLocationAdapter(wrapperList) { location ->
                        mainViewModel.addPopularLocation(location)
                    }
                }
            }
        }
    }
}
