/*
 * Shows the weather details for one day, chosen by the "pos" intent extra, as a two-column grid of
 * items and a horizontal daily trend chart. onCreate binds the layout, sets up the premium button
 * and banner, then subscribes to the DetailsViewModel state flow and asks it for that day. A
 * DetailsSuccess state fills the grid and builds the chart. Tapping a chart entry highlights it
 * and asks the view model for that day again, and a DetailsUpdate state then refreshes only the
 * grid. Losing the connection shows a dialog the first time and a snackbar after that.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.details.DetailsAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.details.DetailsState
import alerts.climate.widget.radar.forecast.live.local.weather.details.DetailsViewModel
import alerts.climate.widget.radar.forecast.live.local.weather.details.chart.TrendHorizontalLinearLayoutManager
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.binding.MainScreenBinding

import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch

import settings.AppSettings

import style.ChartStyleFactory

import app.theme.DensityUtils
import app.theme.DailyTrendAdapter
import adapter.BaseRecyclerAdapter.ItemCallback

import java.util.TimeZone

class DetailsActivity : GeoActivity() {

    /**
     * Lateinit, assigned first in onCreate, so every setup method and getContainerView must run
     * after that assignment.
     */
    private lateinit var binding: MainScreenBinding

    private var viewModel: DetailsViewModel? = null

    /**
     * Built with the activity, so the span lookup and the state handlers share one instance
     * whatever order onCreate sets them up in.
     */
    private val hourlyAdapter = DetailsAdapter()

    /**
     * Assigned in setupTrendChart; its own tap callback reads it, which is fine because taps can
     * only come after the assignment.
     */
    private lateinit var trendAdapter: DailyTrendAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to 0 both when the extra is absent and when the intent has no extras at all.
        val position = intent.extras?.getInt("pos", 0) ?: 0

        setupViews()
        setupBannerAd()
        setupViewModel(position)
        setupRecyclerView()

        internetStatus.observe(this) { isConnected ->
            if (!isConnected) {
                // The first time offline is reported a dialog shows, and confirming it recreates the
                // activity. That reruns onCreate and reloads the intent's day. Later outages only get
                // a snackbar.
                if (helper.firstLaunchConnectionDialog) {
                    ConnectionDialog.show(this, object : ConnectionDialog.Listener {
                        override fun onConfirm() {
                            recreate()
                        }
                    })
                } else {
                    Snackbar.make(getContainerView(), R.string.no_connection, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        }

    }

    override fun getContainerView(): View {
        return binding.motionLayout
    }

    private fun setupViews() {
        if (WeatherFlow.isPremium()) {
            binding.premButton.visibility = View.GONE
        } else {
            binding.premButton.visibility = View.VISIBLE
        }
        // The background view acts as the back control, logging an event before going back.
        binding.backgroundView.setOnClickListener { onBackClicked() }
        binding.premButton.setResultLauncher(payWallSale)
        binding.premButton.setEvent("details_premium")
    }

    private fun setupBannerAd() {
        SupremoAdFacade.showBannerDefault(this, binding.bannerAd, "Weather-2_Banner_1668084054985")
    }

    private fun setupRecyclerView() {
        // With two columns, four detail items fill two rows while any other item takes a whole
        // row.
        val layoutManager = GridLayoutManager(this, 2)
            .apply {
                // Detail items take one of the two columns, everything else spans the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (hourlyAdapter.isDetailAt(position)) 1 else 2
                    }
                }
            }
        binding.hourlyForecastRecyclerView.layoutManager = layoutManager
        binding.hourlyForecastRecyclerView.adapter = hourlyAdapter
    }

    private fun setupViewModel(position: Int) {
        // Provided through ViewModelProvider with this activity as the owner, so it follows the
        // activity's ViewModel store.
        viewModel = ViewModelProvider(this).get<DetailsViewModel>(DetailsViewModel::class.java)
        lifecycleScope.launch {
            // Collection runs in lifecycleScope until the activity is destroyed. Each state type
            // goes to its own handler, and only DetailsSuccess passes on the intent's position.
            viewModel?.state?.collect { state ->
                when (state) {
                    is DetailsState.DetailsSuccess -> onDataLoaded(
                        state.list,
                        state.hourly,
                        state.hour,
                        position
                    )
                    is DetailsState.DetailsUpdate -> onHourlyLoaded(state.list, state.hour)
                    is DetailsState.Error -> onError(state.error)
                    is DetailsState.Progress -> onLoadingChanged(state.progress)
                }
            } ?: return@launch
        }
        // The first request passes false; the chart's tap handler makes the same call with true
        // and the chosen index.
        viewModel?.getDailyWeather(position, false)
    }

    private fun onBackClicked() {
        applicationContext.sendEvent("details_back")
        onBackPressed()
    }

    private fun onDataLoaded(
        detailsList: List<Any>,
        hourlyList: List<Hourly>,
        hour: Hourly,
        position: Int
    ) {
        setProgressVisible(false)
        hourlyAdapter.setItems(detailsList)
        // The chart is rebuilt on every DetailsSuccess and highlights the intent's position, not a
        // day tapped later.
        setupTrendChart(hourlyList, position)
    }

    private fun onHourlyLoaded(
        detailsList: List<Any>,
        hour: Hourly,
    ) {
        setProgressVisible(false)
        // The hour argument is received but only the list is shown.
        hourlyAdapter.setItems(detailsList)
    }

    private fun onError(message: String) {
        setProgressVisible(false)
        // The error text from the state is appended to a fixed prefix.
        Toast.makeText(this, "Something went wrong : $message", Toast.LENGTH_SHORT).show()
    }

    private fun onLoadingChanged(isProgress: Boolean) {
        setProgressVisible(isProgress)
    }

    private fun setupTrendChart(items: List<Hourly>, position: Int) {

        binding.trendsRecyclerView.setHasFixedSize(true)

        // Number of columns the trend layout manager is given: 7 on large screens, 5 otherwise.
        val count = if (DensityUtils.isLargeScreen(this)) 7 else 5
        val layoutManager =
            TrendHorizontalLinearLayoutManager(this, count)
        binding.trendsRecyclerView.layoutManager = layoutManager

        binding.trendsRecyclerView.setKeyLineVisibility(AppSettings.get(this)!!.isKeyLineVisible())

        // An anonymous subclass of DailyTrendAdapter gets its own copy of the hourly list, the
        // device's default time zone and the unit system from AppSettings.
        trendAdapter = object : DailyTrendAdapter(
            this,
            binding.trendsRecyclerView,
            items.toMutableList(),
            TimeZone.getDefault(),
            true,
            ChartStyleFactory.create(),
            AppSettings.get(this)!!.getUnitSystem(),
        ItemCallback {
            trendAdapter.setSelectedIndex(it)
            // The reply to this request comes back through the same state collector set up in
            // setupViewModel.
            viewModel?.getDailyWeather(it, true)
        }) {}
        binding.trendsRecyclerView.adapter = trendAdapter

        // Highlights the day the activity was opened for, before any tap.
        trendAdapter.setSelectedIndex(position)

    }

    private fun setProgressVisible(isVisible: Boolean) {
    }

}
