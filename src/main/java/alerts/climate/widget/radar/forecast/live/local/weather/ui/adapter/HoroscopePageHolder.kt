package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import app.ui.binding.TextPairBinding
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopePeriod
import androidx.recyclerview.widget.RecyclerView

// row below the zodiac header, showing one horoscope description with its title
class HoroscopePageHolder(private val binding: TextPairBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * position is the description index, already one less than the adapter position.
     */
    fun bind(horoscopePeriodModel: HoroscopePeriod, position: Int, periodName: String) {
        val headerTitle = binding.textSecond
        val title = if (position == 0) periodName else {
            // If it's not the first item, get the corresponding title from the model
            val resId = horoscopePeriodModel.getTitleResId(position)
            // A missing title resource leaves the title null, which a TextView shows as empty.
            resId?.let { binding.root.context.getString(it) }
        }
        headerTitle.text = title
        binding.textFirst.text = horoscopePeriodModel.getDescription(position)
    }
}
