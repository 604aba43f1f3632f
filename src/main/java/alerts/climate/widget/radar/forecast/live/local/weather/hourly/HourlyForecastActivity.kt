/*
 * Shows the hourly forecast screen: a list fed by HourlyViewModel, a progress bar, a premium
 * button and a banner ad. onCreate inflates the binding first, since every setup step reads it. It
 * then starts collecting the view model's state in lifecycleScope and asks the view model for
 * data. ForecastEventCollector turns each state into a call to the companion functions, which
 * reach the private display methods.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.hourly

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.binding.ListScreenBinding3
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import kotlinx.coroutines.launch

class HourlyForecastActivity : GeoActivity() {

    private lateinit var binding: ListScreenBinding3
    private var viewModel: HourlyViewModel? = null
    /**
     * Created when the activity is constructed; setupRecyclerView attaches it once the binding
     * exists.
     */
    private val adapter: HourlyAdapter2 = HourlyAdapter2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding3.inflate(this.layoutInflater)
        setContentView(binding.root)

        setupPremiumButton()
        setupRecyclerView()
        setupViewModel()
        setupBannerAd()
    }

    override fun getContainerView(): View {
        return binding.coordinatorLayout
    }

    private fun setupPremiumButton() {
        // Premium users never see the button, but its launcher and event name are set either way.
        if (WeatherFlow.isPremium()) binding.premButton.visibility = View.GONE
        else binding.premButton.visibility = View.VISIBLE
        binding.image.setOnClickListener {
            EventUtil.sendEvent(applicationContext, "hourly_back")
            onBackPressed() }
        binding.premButton.setResultLauncher(payWallSale)
        binding.premButton.setEvent("hourly_premium")
    }

    private fun setupBannerAd() {
        SupremoAdFacade.showBannerDefault(this@HourlyForecastActivity, binding.frame, "YOUR_BANNER_AD_UNIT_ID")
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
    }

    private fun setupViewModel() {
        // The provider returns the same view model across configuration changes, and getHourly is
        // called again on each onCreate.
        viewModel = ViewModelProvider(this).get(HourlyViewModel::class.java)

        // The collection is cancelled when the activity's lifecycle scope ends.
        lifecycleScope.launch { viewModel?.state?.collect(ForecastEventCollector(this@HourlyForecastActivity)) }

        viewModel?.getHourly()
    }

    private fun showError(error: String) {
        // Both the error path and the success path hide the progress bar before showing their
        // result.
        setLoading(false)

        Toast.makeText(this, "Something went wrong : $error", Toast.LENGTH_SHORT).show()
    }

    private fun showHourlyList(hourlyList: List<Any>) {
        setLoading(false)

        adapter.setItems(hourlyList)
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * These companion entries let ForecastEventCollector, which only holds the activity, reach
         * its private methods.
         */
        internal fun onHourlyLoaded(context: HourlyForecastActivity, data: List<Any>) {
            context.showHourlyList(data)
        }

        internal fun onLoadingChanged(context: HourlyForecastActivity, loading: Boolean) {
            context.setLoading(loading)
        }

        internal fun onErrorEvent(context: HourlyForecastActivity, error: String) {
            context.showError(error)
        }
    }
}
