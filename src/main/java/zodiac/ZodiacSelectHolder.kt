package zodiac

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter.ZodiacHolder
import app.ui.binding.ItemTextBinding

/**
 * One sign in the zodiac picker: icon, name and dates; the chosen sign is drawn at full strength,
 * the others faded. A tap hands the sign to the callback.
 */
class ZodiacSelectHolder(private val binding: ItemTextBinding) : ZodiacHolder(binding) {
    override fun bind(zodiac: Zodiac, callbackZodiac: ZodiacCallback) {
        binding.icon.setImageResource(zodiac.iconRes)
        binding.titleText.setText(zodiac.nameRes)
        binding.valueText.text = zodiac.calendar.dateText
        binding.root.alpha = if (zodiac.isSelected(binding.root.context)) 1f else 0.5f
        binding.root.setOnClickListener { callbackZodiac.onZodiacSelected(zodiac) }
    }
}
