/*
 * Base zodiac row holder whose bind does nothing; subclasses override it to fill the row.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ZodiacHolder(
    view: ViewBinding,
) : RecyclerView.ViewHolder(view.root) {
    open fun bind(zodiac: Zodiac, callbackZodiac: ZodiacCallback) { }
    /**
     * Receives the zodiac a row reports as chosen.
     */
    interface ZodiacCallback {
        fun onZodiacSelected(zodiac: Zodiac)
    }
}
