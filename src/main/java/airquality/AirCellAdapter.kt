/*
 * Shows an air-pollution screen as a list of mixed cells: an AQI arc, a nested list of pollutant
 * cards, a risk header, a population row and a banner cell. getItemViewType turns each
 * PollutionListItem subtype into a number from 1 to 5, and onCreateViewHolder turns that number
 * into a layout and a holder class. onBindViewHolder then picks the branch by holder class and
 * casts the item at the same position. Those casts hold only while the two number mappings stay in
 * step.
 */
package airquality

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.AirColorHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordazo.supremo.supremo.base.SupremoAdFacade

import app.ui.binding.ArcProgressBinding
import app.ui.binding.HeaderRowBinding
import app.ui.binding.FrameHolderBinding as HolderFrameBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.TitleRowBinding

class AirCellAdapter(
    private val cells: ArrayList<PollutionListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each subtype gets a fixed number that must match a branch in onCreateViewHolder. For
     * example, RiskItem gives 4, which inflates header_row into a RiskViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (cells[position]) {
        is PollutionListItem.AirQualityItem -> 2
        is PollutionListItem.PollutantListItem -> 3
        is PollutionListItem.RiskItem -> 4
        is PollutionListItem.PopulationItem -> 5
        is PollutionListItem.PremiumLockItem -> 1
    }

    override fun getItemCount(): Int {
        return cells.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class chosen for the view type decides which cast runs. Only the banner
        // holder ignores the item, and holders of any other class are left unbound.
        when (holder) {
            is AdViewHolder -> {
                holder.bindAd()
            }
            is AqiViewHolder -> {
                // This cast cannot fail while type 2 comes only from AirQualityItem, because the
                // holder was created from that position's view type.
                val aqiItem = cells[position] as PollutionListItem.AirQualityItem
                holder.bindAqi(aqiItem.air)
            }

            is ValuesViewHolder -> {
                val valuesItem = cells[position] as PollutionListItem.PollutantListItem
                holder.bindValues(valuesItem.list)
            }

            is RiskViewHolder -> {
                val riskItem = cells[position] as PollutionListItem.RiskItem
                holder.bindRisk(riskItem.risk)
            }

            is PopulationViewHolder -> {
                val populationItem = cells[position] as PollutionListItem.PopulationItem
                holder.bindPopulation(populationItem.pollution)
            }
        }
    }

    /**
     * An unknown number throws an IllegalArgumentException, so adding an item subtype needs a new
     * branch both here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 ->
                AdViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.frame_holder, parent, false)
                )

            2 ->
                AqiViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.arc_progress, parent, false)
                )

            3 ->
                ValuesViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycler_list, parent, false)
                )

            4 ->
                RiskViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.header_row, parent, false)
                )

            5 ->
                PopulationViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.title_row, parent, false)
                )

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    class AqiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ArcProgressBinding.bind(view)

        /**
         * The arc shows the numeric AQI as its text and the label from getTextAqi as its title. It
         * is coloured with AirColorHelper's gradient over the arcBackground colour and set to the
         * AQI percentage.
         */
        fun bindAqi(air: AirPollution) = binding.apply {
            val colorHelper = AirColorHelper()
            val gradientColors = colorHelper.getGradientColors(itemView.context)
            val gradientPositions = colorHelper.getGradientPositions()
            airArc.text = air.aqi.toString()
            airArc.title = air.getTextAqi(itemView.context)
            airArc.setGradient(gradientColors, gradientPositions)
            airArc.progress = air.getAqiPercent()
            airArc.arcBackgroundColor =
                ContextCompat.getColor(itemView.context, R.color.arcBackground)
            airArc.animateProgress(air.getAqiPercent())
        }
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = HolderFrameBinding.bind(view)

        fun bindAd() {
            // The holder's context must be an Activity, or this cast throws a ClassCastException;
            // the banner is placed into the bannerAirAds container.
            SupremoAdFacade.showBannerDefault(
                binding.root.context as Activity,
                binding.bannerAirAds,
                "YOUR_BANNER_PLACEMENT_ID"
            )
        }
    }

    class ValuesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = RecyclerListBinding.bind(view)

        /**
         * Every bind installs a new vertical LinearLayoutManager and a new AirQualityAdapter over
         * the given list. A recycled holder therefore drops its previous nested contents.
         */
        fun bindValues(list: List<AirQuality>) = binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = AirQualityAdapter(list)
        }
    }

    class RiskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = HeaderRowBinding.bind(view)

        /**
         * Only the risk text is written into the header row's title.
         */
        fun bindRisk(risk: String) = with(binding) {
            headerTitle.text = risk
        }
    }

    class PopulationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = TitleRowBinding.bind(view)

        /**
         * Only the given string is written into the title row's key field.
         */
        fun bindPopulation(pollution: String) = with(binding) {
            mainKey.text = pollution
        }
    }

    companion object
}
