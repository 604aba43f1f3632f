/*
 * Feeds a RecyclerView with a daily forecast list in which one banner slot can sit between days.
 * replaceDays fills the shared items list with Daily entries plus a WidgetSize marker.
 * getItemViewType maps each entry to a view type, and onCreateViewHolder turns that type into an
 * ad holder or a day holder whose layout depends on layoutStyle. onBindViewHolder then either
 * loads an ad or fills the day row. The two day holders show the same values; the month holder
 * puts the weekday and the date in two views, while the default one joins them and adds a details
 * button.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.daily.adapter

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.TextMarqueeUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import app.ui.binding.DetailRowsBinding
import app.ui.binding.DetailRowsBinding2
import app.ui.binding.EmptyFrameBinding
import app.ui.binding.FrameBinding
import app.ui.binding.PlainFrameBinding
import app.widget.size.WidgetSize
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import settings.AppSettings
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class DailyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in onCreateViewHolder, so a change reaches only holders created afterward; set it
     * before the first data load to get one layout for every row.
     */
    var layoutStyle: LayoutStyle = LayoutStyle.DEFAULT
    /**
     * Holds Daily rows and WidgetSize markers only; getItemViewType and onBindViewHolder rely on
     * each position holding one of these two kinds.
     */
    private val items = ArrayList<Any>()

    enum class LayoutStyle {
        DEFAULT, MONTH
    }

    override fun getItemCount() = items.size

    // 0..2 are banner slots by size, 3 is a day row.
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Daily -> 3
        // replaceDays inserts only BIG, so its banner slots take type 2; SMALL and MEDIUM would
        // select the inline and native holders.
        WidgetSize.SMALL -> 0
        WidgetSize.MEDIUM -> 1
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, not view type; the casts to Daily hold because day holders
        // are created only for type 3, which only Daily entries produce.
        when (holder) {
            is InlineAdHolder -> holder.loadAd()
            is NativeAdHolder -> holder.loadAd()
            is BannerAdHolder -> holder.loadAd()
            is DefaultViewHolder -> holder.bind(items[position] as Daily)
            is MonthViewHolder -> holder.bind(items[position] as Daily)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            InlineAdHolder(
                FrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        1 -> {
            NativeAdHolder(
                PlainFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        2 -> {
            BannerAdHolder(
                EmptyFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        3 -> {
            // Both styles bind the same Daily values; only the layout and the way the date is
            // split differ.
            when (layoutStyle) {
                LayoutStyle.DEFAULT -> {
                    DefaultViewHolder(
                        DetailRowsBinding2.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                LayoutStyle.MONTH -> {
                    MonthViewHolder(
                        DetailRowsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }

        else -> {
            // Any unknown type falls back to the banner holder by recursing with type 2.
            onCreateViewHolder(parent, 2)
        }
    }

    // Puts a banner slot after the first day when the placement is enabled and ads are not turned off.
    fun replaceDays(list: List<Daily>) {
        // An empty list returns before clearing, so the days and banner shown before stay on
        // screen.
        if (list.isEmpty()) {
            return
        }
        items.clear()
        // Example: days d0, d1, d2 with the placement available and ads on give items d0, BIG, d1,
        // d2, four rows; with a single day no banner is added, since index 1 never occurs.
        list.toMutableList().forEachIndexed { index, item ->
            if (index == 1 && SupremoAdFacade.isAvailable("Weather-2_bannerinlinenatives_1716559413176")
                && !WeatherFlow.isAdFree()
            ) {
                items.add(WidgetSize.BIG)
            }
            items.add(item)
        }
        // A full refresh rebinds every visible row, which also calls loadAd again on the banner
        // slot.
        notifyDataSetChanged()
    }

    class InlineAdHolder(private val binding: FrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadAd() {
            // The cast throws ClassCastException unless the holder's view was inflated with an
            // Activity context, so the list must live in an Activity's view hierarchy.
            val activity = binding.root.context as Activity
            SupremoAdFacade.showAdaptiveBanner(
                activity, binding.frameLayout,
                "Weather-2_bannerinlinenatives_1716559413176"
            )
        }
    }

    class NativeAdHolder(private val binding: PlainFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadAd() {
            // Same Activity-context requirement and placement id as InlineAdHolder; only the
            // target frame differs.
            val activity = binding.root.context as Activity
            SupremoAdFacade.showAdaptiveBanner(
                activity, binding.frameHolder,
                "Weather-2_bannerinlinenatives_1716559413176"
            )
        }
    }

    class BannerAdHolder(private val binding: EmptyFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadAd() {
            // Same Activity-context requirement and placement id as the other ad holders; this is
            // the holder replaceDays' BIG marker leads to.
            val activity = binding.root.context as Activity
            SupremoAdFacade.showAdaptiveBanner(
                activity, binding.frameView,
                "Weather-2_bannerinlinenatives_1716559413176"
            )
        }
    }


    class MonthViewHolder(private val binding: DetailRowsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder, and !! throws if AppSettings.get returns null; a unit change shows
         * only in holders created after it.
         */
        private val temperatureUnit = AppSettings.get(binding.root.context)!!.temperatureUnit

        fun bind(daily: Daily) {
            binding.windSpeedValue.text = daily.getTempFeelsDayWithUnits(binding.root.context)
            binding.windSpeedValue.isSelected = true
            // A null temperature shows as 0, and toInt drops any fraction, so 21.7 shows as 21;
            // the unit abbreviation goes into a separate view below.
            binding.valueFour.text = temperatureUnit.getTemperatureTextWithoutAbbreviation(
                binding.root.context,
                (daily.temp ?: 0).toInt()
            )
            binding.windDescriptionValue.text = temperatureUnit.getAbbreviation(binding.root.context)
            binding.valueOne.text = daily.getPopPercent()
            binding.valueTwo.text = daily.getTempMaxWithUnits(binding.root.context)
            binding.valueThree.text = daily.getTempMinWithUnits(binding.root.context)
            binding.valueTen.text = "${daily.windSpeed} km/h"
            // SimpleDateFormat uses the default locale, so EEEE gives the full weekday name in
            // that language before DateTimeUtil.capitalize is applied.
            val format = SimpleDateFormat("EEEE")
            // timeLocation is read as epoch milliseconds, and !! throws on a null timestamp.
            val day = format.format(Date(daily.timeLocation!!))
            binding.valueNine.text = DateTimeUtil.capitalize(day)
            // A day-first locale shows e.g. 05 March, others March 05.
            val dateFormat = if (DateTimeUtil.isDayFirstLocale(binding.root.context))
                "dd MMMM" else "MMMM dd"
            binding.windGustValue.text =
                SimpleDateFormat(dateFormat).format(Date(daily.timeLocation!!))
            // A null weatherStateDay selects the daytime icon.
            binding.weatherIcon.setImageDrawable(
                WeatherIconUtils.getWeatherDrawable(
                    binding.root.context,
                    daily.weatherStateId,
                    daily.weatherStateDay ?: true
                )
            )
            binding.windDegreeValue.text = daily.weatherDescription
        }
    }



    class DefaultViewHolder(private val binding: DetailRowsBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same one-time read and null check as in MonthViewHolder.
         */
        private val temperatureUnit = AppSettings.get(binding.root.context)!!.temperatureUnit

        fun bind(daily: Daily) {
            // Set on every bind, replacing the listener left on a recycled view; the event is
            // logged before the details screen opens.
            binding.btnDetails.setOnClickListener {
                EventUtil.sendEvent(binding.btnDetails.context, "d16_random_details")
                NavigationHelper.openDetails(binding.root.context)
            }
            binding.textFeelsLike.text = daily.getTempFeelsDayWithText(binding.root.context)
            // The feels-like text may be longer than its view, so marquee scrolling is turned on
            // after the text is set.
            TextMarqueeUtils.enableMarquee(binding.textFeelsLike)
            binding.summaryNight.text = temperatureUnit.getTemperatureTextWithoutAbbreviation(
                binding.root.context,
                (daily.temp ?: 0).toInt()
            )
            binding.humidityDetail.text = temperatureUnit.getAbbreviation(binding.root.context)
            binding.pressureDetail.text = daily.getPopPercent()
            binding.rainDetail.text = daily.getTempMaxWithUnits(binding.root.context)
            binding.smallDetail.text = daily.getTempMinWithUnits(binding.root.context)
            binding.uvInformation.text = "${daily.windSpeed} km/h"
            val dateFormat = if (DateTimeUtil.isDayFirstLocale(binding.root.context))
                "dd MMMM" else "MMMM dd"
            // The joined pattern gives e.g. Tuesday, 05 March in a day-first locale, or Tuesday,
            // March 05 otherwise.
            val format = SimpleDateFormat("EEEE, $dateFormat")
            val day = format.format(Date(daily.timeLocation!!))
            binding.summaryText.text = DateTimeUtil.capitalize(day)
            // As in MonthViewHolder, a null weatherStateDay selects the daytime icon.
            binding.weatherImageNight.setImageDrawable(
                WeatherIconUtils.getWeatherDrawable(
                    binding.root.context,
                    daily.weatherStateId,
                    daily.weatherStateDay ?: true
                )
            )
            binding.feelsLikeDetail.text = daily.weatherDescription
        }
    }
}
