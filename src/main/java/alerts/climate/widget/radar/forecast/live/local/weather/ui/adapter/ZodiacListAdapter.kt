/*
 * One row per Zodiac in the array. Rows come from ViewHolderFactory.createZodiacHolder and share a
 * single callback for selection.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ZodiacListAdapter(
    private val listZodiac: Array<Zodiac>,
    private val callbackZodiac: ZodiacHolder.ZodiacCallback,
) : RecyclerView.Adapter<ZodiacHolder>() {
    override fun getItemCount(): Int {
        return listZodiac.size
    }
    override fun onBindViewHolder(holder: ZodiacHolder, position: Int) {
        // Delegates to the holder; the base ZodiacHolder.bind does nothing.
        return holder.bind(listZodiac[position], callbackZodiac)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZodiacHolder {
        val factory = ViewHolderFactory(parent)
        return factory.createZodiacHolder()
    }

}
