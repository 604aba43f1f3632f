/*
 * Shows air quality details for the AirPollution object passed in the launching intent as a list
 * of cards, along with a premium upsell and ads. onCreate fills the shared items list from the
 * intent extra, sets up the screen and banner, and asks the ad facade to show an interstitial.
 * That interstitial's actionShow callback builds the RecyclerView adapter over the same list.
 * Non-premium users get a lock card at the top and a visible continue button wired to the paywall
 * launcher. A connectivity observer shows a retry dialog or a snackbar when the connection drops.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity

import airquality.AirCellAdapter
import airquality.AirQuality
import airquality.Pollutant
import airquality.PollutionListItem
import airquality.PollutionListItem.AirQualityItem
import airquality.PollutionListItem.PollutantListItem
import airquality.PollutionListItem.PopulationItem
import airquality.PollutionListItem.PremiumLockItem
import airquality.PollutionListItem.RiskItem
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.ListScreenBinding

class AirPollutionActivity : GeoActivity() {

    private lateinit var binding: ListScreenBinding
    private lateinit var adapter: AirCellAdapter

    /**
     * Read from the AIR_QUALITY extra. It stays null when the extra is missing, which leaves items
     * empty and the list blank.
     */
    private var pollution: AirPollution? = null
    /**
     * The adapter is handed this same list object, so it must be filled before setupRecycler
     * creates the adapter. Nothing in this class notifies the adapter of later changes.
     */
    private val items = arrayListOf<PollutionListItem>()

    /**
     * Builds one entry per pollutant in the fixed order PM2.5, PM10, SO2, NO2, CO, O3, pairing
     * each enum with the matching field of the pollution object.
     */
    private fun buildPollutantItems(pollution: AirPollution): ArrayList<AirQuality> {
        return arrayListOf(
            AirQuality(Pollutant.PM2_5, pollution.pm2_5),
            AirQuality(Pollutant.PM10, pollution.pm10),
            AirQuality(Pollutant.SO2, pollution.so2),
            AirQuality(Pollutant.NO2, pollution.no2),
            AirQuality(Pollutant.CO, pollution.co),
            AirQuality(Pollutant.O3, pollution.o3)
        )
    }

    private fun setupRecycler(): RecyclerView {
        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()

        adapter = AirCellAdapter(items)
        recyclerView.adapter = adapter

        // The scroll is posted so it runs after the view has been laid out with the new adapter.
        recyclerView.post {
            recyclerView.scrollToPosition(0)
        }
        return recyclerView
    }

    private fun loadBannerAd() {
        val adContainer = binding.appContent
        SupremoAdFacade.showBannerDefault(this, adContainer, "Weather-2_Banner_1668084054985")
    }

    private fun loadPollutionData() {
        // Clearing first stops a repeated call from duplicating rows. The order of appends sets
        // the card order: optional lock, summary, pollutants, risk, then population.
        items.clear()
        pollution = intent.getParcelableExtra("AIR_QUALITY")
        pollution?.let {
            if (!WeatherFlow.isPremium()) {
                items += PremiumLockItem(Unit)
            }
            items += AirQualityItem(it)
            val pollutants = buildPollutantItems(it)
            items += PollutantListItem(pollutants)
            items += RiskItem(it.getRisk(this))
            items += PopulationItem(it.getPopulation(this))
        }
    }

    private fun setupViews(): ListScreenBinding {
        binding.continueButton.visibility = if (!WeatherFlow.isPremium()) View.VISIBLE else View.GONE
        binding.continueButton.setResultLauncher(payWallSale)
        binding.continueButton.setEvent("air_quality_prem")
        binding.buttonIcon.setOnClickListener {
            finish()
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventUtil.sendEvent(this, "air_quality_open")
        binding = ListScreenBinding.inflate(layoutInflater)

        loadPollutionData()

        setContentView(binding.root)
        setupViews()
        loadBannerAd()

        // The recycler and its adapter are only set up inside actionShow, so the list appears only
        // if the facade invokes that callback.
        SupremoAdFacade.showInter(
            this,
            "Weather-2_Interstitial_1668177839804",
            actionShow = { setupRecycler() }
        )

        // On each false emission, a dialog whose confirm recreates the activity is shown when
        // helper.firstLaunchConnectionDialog is true. Otherwise a long snackbar is shown on the
        // container view. True emissions do nothing.
        internetStatus.observe(this@AirPollutionActivity) {
            if (!it) {
                if (helper.firstLaunchConnectionDialog) {
                    ConnectionDialog.show(this, object : ConnectionDialog.Listener {
                        override fun onConfirm() {
                            recreate()
                        }
                    })
                } else {
                    Snackbar.make(getContainerView(), R.string.snackbar_connection_title, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroy() {
        EventUtil.sendEvent(this, "air_quality_back")
        super.onDestroy()
    }

    /**
     * Supplies the root layout as the anchor for the connection snackbar.
     */
    override fun getContainerView(): View {
        return binding.rootLayout
    }
}
