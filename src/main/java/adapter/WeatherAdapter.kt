/*
 * Builds the scrolling list for one location's weather screen from a fixed sequence of integer
 * view types chosen once, when the adapter is constructed. An inline ad row is added after the
 * header only when the ad facade reports its placement available. onCreateViewHolder maps each
 * type to a holder class, and onBindViewHolder feeds each holder the location's weather, the
 * activity and, where the holder takes it, the location uid. onViewRecycled lets holders free
 * their resources. The three nested ad holders differ only in the layout they inflate; each fills
 * its ad_frame with an adaptive banner for the same placement key.
 */
package adapter

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.HeaderViewHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.HoroscopePremViewHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.AirPollutionHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.DailyForecastHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.HourlyViewHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.SimpleWeatherHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.SunMoonHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.WeatherBaseHolder
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.WeatherDetailHolder
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.tordazo.supremo.supremo.base.SupremoAdFacade

import kotlinx.coroutines.CoroutineScope

/**
 * Every holder binds against this single locationModel, so the adapter shows one location; another
 * location needs another adapter instance.
 */
class WeatherAdapter(
    private val activity: Activity,
    private val context: Context,
    private val locationModel: LocationModel,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<WeatherBaseHolder>() {

    private lateinit var animators: MutableList<Animator>
    private var lastPosition = 0
    private var hasLoaded: Boolean = false
    private var isEnabled: Boolean = false
    private lateinit var viewTypeList: MutableList<Int>

    /**
     * viewTypeList is lateinit, so it must be filled here, before RecyclerView first calls
     * getItemCount.
     */
    init {
        initViewTypes()
    }

    override fun getItemCount(): Int {
        return viewTypeList.size
    }

    /**
     * Runs when a holder leaves the screen and goes back to the pool, before it can be bound to
     * another position.
     */
    override fun onViewRecycled(baseWeatherHolder: WeatherBaseHolder) {
        baseWeatherHolder.release()
    }

    /**
     * With the ad available, the list is [0, 6, 1, 10, 9, 2, 4]: header, inline ad, hourly, air
     * pollution, horoscope, daily, detail, which is 7 rows. Without the ad it has the same order
     * minus the 6, giving 6 rows.
     */
    private fun initViewTypes() {
        this.animators = ArrayList()
        this.lastPosition = -1
        hasLoaded = true
        isEnabled = true
        this.viewTypeList = ArrayList()
        this.viewTypeList.add(0)
        // Availability is checked only here, so the row count stays fixed for this adapter even if
        // the placement later becomes available or unavailable.
        if (SupremoAdFacade.isAvailable("Weather-2_bannerinlinenatives_1716559413176")) {
            this.viewTypeList.add(6)
        }
        this.viewTypeList.add(1)
        this.viewTypeList.add(10)
        this.viewTypeList.add(9)
        this.viewTypeList.add(2)
        this.viewTypeList.add(4)
    }

    /**
     * Position is used directly as an index, so it must lie in 0 until itemCount, or the list
     * access throws.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherBaseHolder {
        // Any type with no branch of its own, such as 8, falls back to WeatherDetailHolder instead
        // of failing.
        return when (viewType) {
            0 -> HeaderViewHolder(parent, scope)
            1 -> HourlyViewHolder(parent, scope)
            2 -> DailyForecastHolder(parent, scope)
            3 -> SunMoonHolder(parent, scope)
            4 -> WeatherDetailHolder(parent, scope)
            5 -> CardAdHolder(parent, scope)
            6 -> InlineAdHolder(parent, scope)
            7 -> BannerAdHolder(parent, scope)
            9 -> HoroscopePremViewHolder(parent, scope)
            10 -> AirPollutionHolder(parent, scope)
            else -> WeatherDetailHolder(parent, scope)
        }
    }

    override fun onBindViewHolder(holder: WeatherBaseHolder, position: Int) {
        // Order matters: a holder that is a SimpleWeatherHolder takes this branch first and is
        // bound with the location uid, before any of the ad-holder checks run.
        if (holder is SimpleWeatherHolder) {
            holder.onBindView(
                context,
                locationModel.weather,
                activity,
                locationModel.uid
            )
        } else if (holder is CardAdHolder) {
            holder.onBindView(context, locationModel.weather, activity)
        } else if (holder is InlineAdHolder) {
            holder.onBindView(context, locationModel.weather, activity)
        } else if (holder is BannerAdHolder) {
            holder.onBindView(context, locationModel.weather, activity)
        } else {
            // Any other holder gets the base four-argument bind, including the uid.
            holder.onBindView(context, locationModel.weather, activity, locationModel.uid)
        }
    }

    fun prepareRecyclerView(recyclerView: RecyclerView) {
        for (i in 0 until itemCount) {
        }
    }

    /**
     * Full adaptive banner row, inflated from item_adp.
     */
    class BannerAdHolder : SimpleWeatherHolder {
        private val scope: CoroutineScope

        constructor(viewGroup: ViewGroup, coroutineScope: CoroutineScope) : super(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_adp, viewGroup, false)
        ) {
            scope = coroutineScope
        }

        override fun onBindView(
            context: Context?,
            weatherNew: WeatherNew?,
            activity: Activity?,
            i: Long
        ) {
            // Runs the shared base binding before the ad frame is filled.
            super.onBindView(context, weatherNew, activity, i)
            val frameLayout = itemView.findViewById<FrameLayout>(R.id.ad_frame)
            // Without an activity no banner is requested, and the frame keeps whatever the
            // inflated layout holds.
            if (activity != null) {
                SupremoAdFacade.showAdaptiveBanner(
                    activity,
                    frameLayout,
                    "Weather-2_bannerinlinenatives_1716559413176"
                )
            }
        }
    }

    /**
     * Inline ad row, inflated from item_adp_inline; this is the only ad holder whose type, 6, can
     * enter viewTypeList.
     */
    class InlineAdHolder : SimpleWeatherHolder {
        private val scope: CoroutineScope

        constructor(viewGroup: ViewGroup, coroutineScope: CoroutineScope) : super(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_adp_inline, viewGroup, false)
        ) {
            scope = coroutineScope
        }

        override fun onBindView(
            context: Context?,
            weatherNew: WeatherNew?,
            activity: Activity?,
            i: Long
        ) {
            super.onBindView(context, weatherNew, activity, i)
            val frameLayout = itemView.findViewById<FrameLayout>(R.id.ad_frame)
            if (activity != null) {
                SupremoAdFacade.showAdaptiveBanner(
                    activity,
                    frameLayout,
                    "Weather-2_bannerinlinenatives_1716559413176"
                )
            }
        }
    }

    /**
     * Larger card-style ad row, inflated from item_adp_large; otherwise it binds exactly like the
     * other two ad holders.
     */
    class CardAdHolder : SimpleWeatherHolder {
        private val scope: CoroutineScope

        constructor(viewGroup: ViewGroup, coroutineScope: CoroutineScope) : super(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_adp_large, viewGroup, false)
        ) {
            scope = coroutineScope
        }

        override fun onBindView(
            context: Context?,
            weatherNew: WeatherNew?,
            activity: Activity?,
            i: Long
        ) {
            super.onBindView(context, weatherNew, activity, i)
            val frameLayout = itemView.findViewById<FrameLayout>(R.id.ad_frame)
            if (activity != null) {
                SupremoAdFacade.showAdaptiveBanner(
                    activity,
                    frameLayout,
                    "Weather-2_bannerinlinenatives_1716559413176"
                )
            }
        }
    }
}
