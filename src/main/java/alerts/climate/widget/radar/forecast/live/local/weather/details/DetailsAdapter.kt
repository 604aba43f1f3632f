/*
 * Shows a mixed RecyclerView list of Detail rows, Hourly forecast rows and ad slots marked by
 * WidgetSize values. setItems replaces the backing list. getItemViewType maps each item to a
 * number, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder fills
 * it. Ad holders ignore their item and load a banner into their frame.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.details

import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import app.ui.binding.DayForecastBinding
import app.ui.binding.EmptyFrameBinding
import app.ui.binding.FrameBinding
import app.ui.binding.IconDetailBinding
import app.ui.binding.PlainFrameBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import settings.AppSettings
import app.widget.size.WidgetSize

class DetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    /**
     * SMALL, MEDIUM and BIG map to 0, 1 and 2, Detail maps to 3 and Hourly to 4, and any other
     * item also gets 3. These numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item == WidgetSize.SMALL -> 0
            item == WidgetSize.MEDIUM -> 1
            item == WidgetSize.BIG -> 2
            item is Detail -> 3
            item is Hourly -> 4
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders read nothing from the item at this position.
        when (holder) {
            is NativeAdViewHolder -> holder.bindNativeAd()
            is SecondBannerAdViewHolder -> holder.bindBannerAd()
            is BannerAdViewHolder -> holder.bindBannerAd()
            is DetailViewHolder -> {
                holder.bind(items[position] as Detail)
            }

            is HourlyViewHolder -> holder.bind(items[position] as Hourly)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        viewType.toString()
        // Type 0 gives the native ad holder, 1 and 2 give the two banner holders, 3 the detail row
        // and 4 the hourly row; an unknown type is built as type 3.
        return when (viewType) {
            0 -> {
                val binding = FrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NativeAdViewHolder(binding)
            }

            1 -> {
                val binding = PlainFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SecondBannerAdViewHolder(binding)
            }

            2 -> {
                val binding = EmptyFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BannerAdViewHolder(binding)
            }

            3 -> {
                val binding = IconDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DetailViewHolder(binding)
            }

            4 -> {
                val binding = DayForecastBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HourlyViewHolder(binding)
            }

            else -> onCreateViewHolder(parent, 3)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    fun isDetailAt(position: Int) = items[position] is Detail

    /**
     * Redraws every row, since per-item changes are not tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class DetailViewHolder(
        private val binding: IconDetailBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val temperatureUnit = AppSettings.getInstance(binding.root.context)!!.temperatureUnit

        fun bind(detail: Detail) {
            binding.labelTwo.text = binding.root.context.getString(detail.title)
            binding.icon.setImageResource(detail.icon)
            binding.singleValueView.text = detail.value
            // Both branches set all three visibilities because holders are recycled: a holder
            // reused from a two-value row would otherwise keep its icon and single value hidden.
            if (detail.hasMultipleValues) {
                binding.singleValueView.visibility = View.GONE
                binding.icon.visibility = View.GONE
                binding.multipleItemView.visibility = View.VISIBLE
                binding.labelOne.text = detail.value
                binding.labelThree.text = detail.secondValue
            } else {
                binding.singleValueView.visibility = View.VISIBLE
                binding.icon.visibility = View.VISIBLE
                binding.multipleItemView.visibility = View.GONE
            }
        }
    }

    class HourlyViewHolder(
        private val binding: DayForecastBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once when the holder is built, so a holder keeps the unit it was created with. The
         * !! throws if getInstance returns null.
         */
        private val temperatureUnit = AppSettings.getInstance(binding.root.context)!!.temperatureUnit

        fun bind(detail: Hourly) {
            // The weekday comes first, then day before month for day-first locales ("EEEE, dd
            // MMMM"), otherwise month before day.
            val sdf =
                SimpleDateFormat(
                    "EEEE, " + if (DateTimeUtil.isDayFirstLocale(binding.root.context)) "dd MMMM" else "MMMM dd",
                    Locale.getDefault()
                )

            // time is in seconds. Widening it to Long before multiplying by 1000 stops values
            // above 2,147,483 from overflowing Int; for example, 1,700,000,000 becomes
            // 1,700,000,000,000 ms. A null time shows the epoch start.
            binding.labelFour.text = sdf.format(Date((detail.time ?: 0).toLong() * 1000))
            binding.labelTwo.text = DateTimeUtil.formatHourLabel(
                detail.time ?: 0,
                binding.root.context
            )
            // A missing weatherStateDay is treated as day.
            binding.imageView.setImageDrawable(
                WeatherIconUtils.getWeatherDrawable(
                    binding.root.context,
                    detail.weatherStateId,
                    detail.weatherStateDay ?: true
                )
            )
            binding.labelOne.text = detail.description
            // A null temperature shows as 0. Otherwise the rounded value goes through the unit's
            // getTemperature, and labelFive shows the unit's abbreviation.
            binding.labelThree.text =
                temperatureUnit.getTemperature(detail.temp?.roundToInt() ?: 0).toString()
            binding.labelFive.text = temperatureUnit.getAbbreviation(binding.root.context)
        }
    }

    class NativeAdViewHolder(
        private val binding: FrameBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindNativeAd() {
            // Needs an Activity context; a holder inflated from any other context makes this cast
            // throw ClassCastException.
            val activity = binding.root.context as Activity

            // All three ad holders load an adaptive banner under the same key and differ only in
            // layout and target frame.
            SupremoAdFacade.showAdaptiveBanner(
                activity = activity,
                view = binding.frameLayout,
                key = "Weather-2_bannerinlinenatives_1716559413176"
            )
        }
    }

    class BannerAdViewHolder(
        private val binding: EmptyFrameBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindBannerAd() {
            val activity = binding.root.context as Activity

            SupremoAdFacade.showAdaptiveBanner(
                activity = activity,
                view = binding.frameView,
                key = "Weather-2_bannerinlinenatives_1716559413176"
            )
        }
    }

    class SecondBannerAdViewHolder(
        private val binding: PlainFrameBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindBannerAd() {
            val activity = binding.root.context as Activity

            SupremoAdFacade.showAdaptiveBanner(
                activity = activity,
                view = binding.frameHolder,
                key = "Weather-2_bannerinlinenatives_1716559413176"
            )
        }
    }

}
