/*
 * Shows a forecast list for a city over a configurable number of days. onCreate reads the intent
 * extras, inflates the binding, then configures the views, the list, the view model and swipe
 * refresh in that order. The view model's state flow drives the progress bar, the list contents
 * and error toasts. A pull to refresh asks the view model to update the weather. Ads appear only
 * when the onlyPrem extra is false.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.daily

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.daily.adapter.DailyAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CoordinatorRefreshBinding
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import alerts.climate.widget.radar.forecast.live.local.weather.daily.DailyWeatherState as DailyState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewDailyWeatherActivity : GeoActivity() {

    private var adapter: DailyAdapter = DailyAdapter()
    private lateinit var binding: CoordinatorRefreshBinding

    private var viewModel: DailyWeatherViewModel? = null
    private var onlyPremium = false
    /**
     * Default only; onCreate overwrites it from the "days" extra before any setup runs.
     */
    private var days = 16
    private var cityId: Long = 0

    override fun getContainerView(): View = binding.coordinator

    private fun setupViews() {
        // Replaces any "16" in the layout's title with the actual day count, so with days 30 the
        // title shows 30 instead.
        binding.titleText.text = binding.titleText.text.toString().replace("16", days.toString())
        // Thirty or more days switches to the month layout, hides the unlock button and sets the
        // left and right padding to 0 and the bottom padding to 40 pixels.
        if (days >= 30) {
            binding.retryButton.visibility = View.GONE
            adapter.layoutStyle = DailyAdapter.LayoutStyle.MONTH
            binding.emptyIcon.setOnClickListener { onBack30DaysClicked(it) }
            binding.recyclerView.setPadding(0, binding.recyclerView.paddingTop, 0, 40)
        } else {
            binding.emptyIcon.setOnClickListener { onBack16DaysClicked(it) }
        }
        // The premium button launches payWallSale and logs "d16_premium"; its visibility is
        // checked only once, at setup.
        binding.premiumButton.setResultLauncher(payWallSale)
        binding.premiumButton.setEvent("d16_premium")
        binding.retryButton.setOnClickListener { onUnlock30DaysClicked(it) }
        if (WeatherFlow.isPremium()) {
            binding.premiumButton.visibility = View.GONE
        } else {
            binding.premiumButton.visibility = View.VISIBLE
        }
    }

    private fun onBack30DaysClicked(view: View) {
        EventUtil.sendEvent(applicationContext, "d30_details_back")
        finish()
    }

    private fun onBack16DaysClicked(view: View) {
        EventUtil.sendEvent(applicationContext, "d16_back")
        finish()
    }

    private fun onUnlock30DaysClicked(view: View) {
        EventUtil.sendEvent(applicationContext, "d30_forecast_button")
        // Asks for the 30-day view of the same cityId, or the paywall.
        NavigationHelper.openDailyWeatherOrPaywall(this, 30, true, cityId, payWallSale)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
    }

    private fun onSwipeRefresh() {
        viewModel?.updateWeather()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(DailyWeatherViewModel::class.java)
        // The collector runs in lifecycleScope until the activity is destroyed, and the load
        // request follows at 263.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel?.state
                ?.collect { state ->
                    when (state) {
                        is DailyState.DailySuccess -> {
                            // Success hides the progress bar and replaces the whole list; other
                            // state types are ignored.
                            showForecasts(state.result)
                        }
                        is DailyState.DailyProgress -> setProgressVisible(state.inProgress)
                        is DailyState.DailyError -> showToast(state.errorMsg)
                        else -> {
                        }
                    }
                }
        }
        // cityId is 0 when the intent carries no "cityId" extra.
        viewModel?.getDailyWeather(days, cityId)
    }

    private fun showForecasts(list: List<Daily>) {
        setProgressVisible(false)
        adapter.replaceDays(list)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hiding progress also ends the swipe-refresh animation. An error shows only a toast and does
     * not hide progress itself.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            binding.swipeRefresh.finishRefreshing()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The extras must be read before setupViews and setupViewModel, which use days and cityId.
        onlyPremium = intent.getBooleanExtra("onlyPrem", false)
        days = intent.getIntExtra("days", 16)
        cityId = intent.getLongExtra("cityId", 0L)

        setupViews()
        setupRecyclerView()
        setupViewModel()
        setupSwipeRefresh()

        // A banner loads into frame unless onlyPrem is true, in which case the frame is hidden.
        if (!onlyPremium) {
           binding.frame.let { frame ->
               SupremoAdFacade.showBannerDefault(this@NewDailyWeatherActivity, frame, "Weather-2_Banner_1668084054985")
           }
        } else {
            binding.frame.visibility = View.GONE
        }
    }

}
