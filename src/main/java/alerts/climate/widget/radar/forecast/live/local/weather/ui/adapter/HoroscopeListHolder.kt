/*
 * Page holder that fills its RecyclerView with a fresh HoroscopePeriodAdapter on every bind. That
 * adapter renders the zodiac header and then the period's descriptions.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import app.ui.binding.RecyclerOnlyBinding as ItemHoroscopePageBinding
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopePeriod
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager

class HoroscopeListHolder(private val binding: ItemHoroscopePageBinding) : HoroscopeHolder(binding){
    override fun bind(
        activity: Activity,
        horoscopePeriodModel: HoroscopePeriod?,
        zodiac: Zodiac,
        callBackUpdate: HoroscopeCallback,
        periodName: String
    ) {
        // The base bind has an empty body, so this call adds no behavior.
        super.bind(activity,horoscopePeriodModel,zodiac, callBackUpdate, periodName)
        // A new layout manager is installed on every bind, replacing the one left by the previous
        // page.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        // A null period leaves the adapter null, so the page shows an empty list.
        binding.recyclerView.adapter =horoscopePeriodModel?.let {
            HoroscopePeriodAdapter(
                activity,
                it,
                callBackUpdate,
                periodName,
                zodiac
            )

        }
    }
}
