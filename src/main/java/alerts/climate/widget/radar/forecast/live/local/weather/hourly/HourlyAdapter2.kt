/*
 * Shows a vertical list of day sections and ad slots built from one mixed item list. setItems
 * stores the items, which are HourlyBlock sections or WidgetSize markers. It then rebuilds a flat
 * list of all hourly entries and redraws. getItemViewType maps each item to one of four view
 * types, and onCreateViewHolder inflates the matching holder. Binding an ad holder loads a banner
 * into its frame, while binding a day section sizes and fills a nested list and sets its date and
 * weekday labels.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.hourly

import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import app.ui.binding.EmptyFrameBinding
import app.ui.binding.FrameBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.PlainFrameBinding
import app.widget.size.WidgetSize
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import settings.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HourlyAdapter2(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()
    private val temperatureUnit: TemperatureUnit by lazy { AppSettings.getInstance(context)!!.temperatureUnit }
    /**
     * Every hourly entry of all day sections, in item order. The same list object is handed to
     * each nested adapter, and setItems clears and refills it in place.
     */
    private var hours = arrayListOf<Hourly>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each type has its own layout; the ad holders keep their binding private and expose only
     * loadAd.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BannerInlineViewHolder(
                FrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> NativeAdViewHolder(
                PlainFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> BannerAdViewHolder(
                EmptyFrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            3 -> HourlyBlockViewHolder(
                ListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Unknown view types fall back to the hourly block layout
            else -> onCreateViewHolder(parent, 3)
        }
    }

    /**
     * Any item that is not a WidgetSize, such as an HourlyBlock, gets type 3, and these numbers
     * must match the branches of onCreateViewHolder. The view model shown only ever adds BIG
     * markers, which map to type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            WidgetSize.SMALL -> 0
            WidgetSize.MEDIUM -> 1
            WidgetSize.BIG -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerInlineViewHolder -> {
                holder.loadAd()
            }

            is NativeAdViewHolder -> {
                holder.loadAd()
            }

            is BannerAdViewHolder -> {
                holder.loadAd()
            }

            is HourlyBlockViewHolder -> {
                // The cast holds only because every non-WidgetSize item is a HourlyBlock; any
                // other type reaching here throws ClassCastException.
                val item = items[position] as HourlyBlock
                holder.binding.run {
                    // totalH is the entry count times 55 dp in pixels, set by the view model; for
                    // example, 4 entries at 150 px per row give a 600 px nested list.
                    val params = recyclerView.layoutParams
                    params.height = item.totalH * 1
                    recyclerView.layoutParams = params

                    // A new layout manager and nested adapter are built on every bind, so a
                    // recycled holder keeps nothing from its previous item; position == 0 marks
                    // the first item.
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter =
                        HourlyAdapter(hours, item.list, position == 0, context = context)

                    // dayTime is the block's first entry time in milliseconds; an English locale
                    // shows it as "05 March" or "March 05".
                    val dateFormats =
                        if (DateTimeUtil.isDayFirstLocale(context)) {
                            "dd MMMM"
                        } else {
                            "MMMM dd"
                        }

                    val dateFormat = SimpleDateFormat(dateFormats, Locale.getDefault())
                    labelOne.text = dateFormat.format(Date(item.dayTime))

                    // EEEE gives the full weekday name in the default locale before capitalize is
                    // applied for labelTwo.
                    val dayOfWeekFormat =
                        SimpleDateFormat("EEEE", Locale.getDefault())
                    val dayOfWeekString = dayOfWeekFormat.format(Date(item.dayTime))
                    labelTwo.text =
                        DateTimeUtil.capitalize(dayOfWeekString)
                }
            }
        }
    }

    /**
     * An empty list is ignored, so the previous content stays on screen. Otherwise the items are
     * replaced, hours is rebuilt from every HourlyBlock in order, and the whole list is redrawn.
     */
    fun setItems(items: List<Any>) {
        if (items.isEmpty()) return
        this.items.clear()
        this.items.addAll(items)
        hours.clear()
        this.items.forEach {
            when (it) {
                is HourlyBlock -> {
                    hours.addAll(it.list)
                }
            }
        }
        notifyDataSetChanged()
    }

    class BannerInlineViewHolder(private val binding: FrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The root context must be an Activity, or the cast throws ClassCastException. All three
         * holders pass the same key to showAdaptiveBanner.
         */
        fun loadAd() {
            (binding.root.context as Activity).run {
                SupremoAdFacade.showAdaptiveBanner(
                    this,
                    binding.frameLayout,
                    "Weather-2_bannerinlinenatives_1716559413176"
                )
            }
        }
    }

    class NativeAdViewHolder(private val binding: PlainFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same flow as BannerInlineViewHolder.loadAd, but into frameHolder.
         */
        fun loadAd() {
            (binding.root.context as Activity).run {
                SupremoAdFacade.showAdaptiveBanner(
                    this,
                    binding.frameHolder,
                    "Weather-2_bannerinlinenatives_1716559413176"
                )
            }
        }
    }

    class BannerAdViewHolder(private val binding: EmptyFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same flow as BannerInlineViewHolder.loadAd, but into frameView.
         */
        fun loadAd() {
            (binding.root.context as Activity).run {
                SupremoAdFacade.showAdaptiveBanner(
                    this,
                    binding.frameView,
                    "Weather-2_bannerinlinenatives_1716559413176"
                )
            }
        }
    }

    /**
     * The binding is public because onBindViewHolder fills its views directly.
     */
    class HourlyBlockViewHolder(val binding: ListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
