/*
 * Inner list for one horoscope period. Row 0 is a ZodiacInfoHolder header for the zodiac. Each
 * later row is a HoroscopePageHolder showing one description. The view type equals the position,
 * so creation and binding both switch on whether the row is the header.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import app.ui.binding.FrameImageBinding
import app.ui.binding.TextPairBinding
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopePeriod
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HoroscopePeriodAdapter(
    private val activity: Activity,
    private val horoscopePeriodModel: HoroscopePeriod,
    private val callBackUpdate: HoroscopeHolder.HoroscopeCallback,
    private val periodName: String,
    private val zodiac: Zodiac
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The +1 makes room for the header. For example, 3 descriptions give 4 rows, and positions
        // 1..3 map to descriptions 0..2.
        return horoscopePeriodModel.descriptionCount + 1
    }

    // each position is its own view type; type 0 is the zodiac header
    override fun getItemViewType(position: Int): Int {
        // Because every type is unique, RecyclerView never reuses one description row for another
        // position.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HoroscopePageHolder)
            // Subtracts one to skip the header. Index 0 is the first description row, which
            // HoroscopePageHolder titles with periodName.
            holder.bind(horoscopePeriodModel, position - 1, periodName)

        if (holder is ZodiacInfoHolder)
            holder.bind(activity, zodiac, callBackUpdate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is position 0, the only header row.
        val holder = if (viewType == 0) {
            val binding =
                FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ZodiacInfoHolder(binding)
        } else {
            val binding = TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HoroscopePageHolder(binding)
        }
        return holder
    }
}
