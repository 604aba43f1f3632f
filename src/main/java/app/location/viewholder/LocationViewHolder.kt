package app.location.viewholder

import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.location.ui.LocationAdapter
import app.ui.binding.MainCardBinding
import settings.AppSettings

/**
 * A saved location with its current weather. The delete icon reports onItemClick; a tap on the
 * row reports onItemLongClick (the choice of the location), since a long press starts the drag.
 */
class LocationViewHolder(
    private val binding: MainCardBinding,
    private val listener: LocationAdapter.OnLocationClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(locationModel: LocationModel, position: Int) {
        val context = binding.root.context
        val current = locationModel.weather?.current
        binding.titleLabel.text = locationModel.name
        binding.subtitleLabel.text = current?.temp?.let {
            AppSettings.getInstance(context).temperatureUnit.getShortTemperatureText(context, it.toInt())
        }.orEmpty()
        binding.footerLabel.text = current?.description.orEmpty()
        binding.badgeImage.setImageResource(
            WeatherIcons.getWeatherIconRes(current?.weatherStateId, current?.weatherStateIdDay ?: true)
        )
        binding.imageViewOne.isVisible = locationModel.isCurrent
        binding.imageViewTwo.setOnClickListener { listener?.onItemClick(it, locationModel, position) }
        binding.root.setOnClickListener { listener?.onItemLongClick(it, locationModel, position) }
    }
}
