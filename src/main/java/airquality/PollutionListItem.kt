package airquality

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution

/**
 * The rows of the air-quality screen, in the order AirPollutionActivity adds them; AirCellAdapter
 * gives each kind its own view type.
 */
sealed class PollutionListItem {
    /** The row shown to users without premium. */
    data class PremiumLockItem(val unit: Unit) : PollutionListItem()

    /** The index with its gauge. */
    data class AirQualityItem(val air: AirPollution) : PollutionListItem()

    /** One card per pollutant. */
    data class PollutantListItem(val list: List<AirQuality>) : PollutionListItem()

    /** What the index means for health. */
    data class RiskItem(val risk: String) : PollutionListItem()

    /** Who should take care at this index. */
    data class PopulationItem(val pollution: String) : PollutionListItem()
}
