package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopePeriod
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// base horoscope holder
open class HoroscopeHolder(view: ViewBinding) :
    RecyclerView.ViewHolder(view.root) {

    // binds a horoscope page; subclasses fill in the UI
    open fun bind(
        activity: Activity,
        horoscopePeriodModel: HoroscopePeriod?,
        zodiac: Zodiac,
        callBackUpdate: HoroscopeCallback,
        periodName: String
    ) { }
    // callback when the user selects a new zodiac
    interface HoroscopeCallback {
        /**
         * ZodiacInfoHolder forwards the zodiac chosen in the picker dialog here unchanged.
         */
        fun onZodiacSelected(zodiac: Zodiac)
    }
}
