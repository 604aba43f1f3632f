/*
 * Pages over a Horoscope, with one page for each period it counts as valid. Each page is a
 * HoroscopeListHolder that builds its own nested list from that period, the zodiac and a header
 * title. The adapter reads listHoroscope only while counting and binding. Reassigning the field
 * does not refresh the pages by itself.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// horoscope adapter
class HoroscopeAdapter(
    private val activity: Activity,
    var listHoroscope: Horoscope,
    private val callBackUpdate: HoroscopeHolder.HoroscopeCallback
) : RecyclerView.Adapter<HoroscopeHolder>() {
    override fun getItemCount(): Int {
        // A null count is treated as zero pages.
        return listHoroscope.countValidPeriods() ?: 0
    }

    override fun onBindViewHolder(holder: HoroscopeHolder, position: Int) {
        val view = holder.itemView
        // Forces the reused page view back to visible on every bind.
        view.visibility = View.VISIBLE
        val periodName = listHoroscope.getHeaderTitle(position, activity)
        return holder.bind(
            activity,
            horoscopePeriodModel = listHoroscope.getPeriod(position),
            zodiac = listHoroscope.zodiacSign,
            callBackUpdate,
            periodName = periodName
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroscopeHolder {
        val factory = ViewHolderFactory(parent)
        return factory.createHoroscopeHolder()
    }

    /**
     * Returns null when the model has no title resource for the position.
     */
    fun getPeriodTitle(position: Int): String? {
        val resId = listHoroscope.getTitleResId(position)
        return resId?.let { activity.getString(it) }
    }
}
