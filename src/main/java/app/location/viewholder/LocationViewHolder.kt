package app.location.viewholder

import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.location.ui.LocationAdapter
import app.ui.binding.MainCardBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * A saved location with its current weather. The delete icon reports onItemClick; a tap on the
 * row reports onItemLongClick (the choice of the location), since a long press starts the drag.
 * The row follows the model's weatherStateFlow, where the repository's refresh puts the weather
 * (as the home page's LocationHolder does): the list itself is not emitted again for it.
 */
class LocationViewHolder(
    private val binding: MainCardBinding,
    private val listener: LocationAdapter.OnLocationClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var weatherJob: Job? = null

    fun bind(locationModel: LocationModel, position: Int) {
        binding.titleLabel.text = locationModel.name
        showWeather(locationModel.weather)
        weatherJob?.cancel()
        weatherJob = (binding.root.context as? LifecycleOwner)?.lifecycleScope?.launch {
            locationModel.weatherStateFlow.filterNotNull().collect { showWeather(it) }
        }
        binding.imageViewOne.isVisible = locationModel.isCurrent
        binding.imageViewTwo.setOnClickListener { listener?.onItemClick(it, locationModel, position) }
        binding.root.setOnClickListener { listener?.onItemLongClick(it, locationModel, position) }
    }

    private fun showWeather(weather: WeatherNew?) {
        val context = binding.root.context
        val current = weather?.current
        binding.subtitleLabel.text = current?.temp?.let {
            AppSettings.getInstance(context).temperatureUnit.getShortTemperatureText(context, it.toInt())
        }.orEmpty()
        binding.footerLabel.text = current?.description.orEmpty()
        binding.badgeImage.setImageResource(
            WeatherIcons.getWeatherIconRes(current?.weatherStateId, current?.weatherStateIdDay ?: true)
        )
    }
}
