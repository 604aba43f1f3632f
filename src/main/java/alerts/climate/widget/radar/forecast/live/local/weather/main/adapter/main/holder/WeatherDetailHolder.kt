/*
 * Binds one weather-details card in a list from a WeatherNew, formatting values with the units
 * read from AppSettings on each bind. Current conditions fill the sunrise/sunset, precipitation,
 * humidity, wind, feels-like, visibility and UV-band views, and the first daily entry fills
 * min/max. computeSunTimes then fills three two-element float arrays, which the same bind hands to
 * SunMoonView, so it must run before setTimes. The info button opens a tutorial dialog. The radar
 * button shows an interstitial ad whose callback logs an event and opens the radar screen, and
 * release cancels any running animator sets.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.TutorialDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.astro.SunMoonView
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.TextMarqueeUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import androidx.appcompat.content.res.AppCompatResources
import com.tordazo.supremo.supremo.base.SupremoAdFacade

import kotlinx.coroutines.CoroutineScope

import settings.AppSettings

/**
 * Inflates the details layout against parent without attaching it, as a list holder needs, and
 * passes the view to SimpleWeatherHolder.
 */
class WeatherDetailHolder(parent: ViewGroup, private val scope: CoroutineScope) : SimpleWeatherHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_main_weather_details, parent, false)
) {
    private val sunriseText: TextView = itemView.findViewById(R.id.tvSunrise)
    private val sunsetText: TextView = itemView.findViewById(R.id.tvSunset)
    private val sunriseTitle: TextView = itemView.findViewById(R.id.tvSunriseTitle)
    private val sunsetTitle: TextView = itemView.findViewById(R.id.tvSunsetTitle)
    private val precipitationText: TextView = itemView.findViewById(R.id.tvPrecipitation)
    private val humidityText: TextView = itemView.findViewById(R.id.tvHumidity)
    private val windText: TextView = itemView.findViewById(R.id.tvWindSpeed)
    private val feelsLikeText: TextView = itemView.findViewById(R.id.tvFeelsLikeTemp)
    private val maxTempText: TextView = itemView.findViewById(R.id.tvMaxTemp)
    private val minTempText: TextView = itemView.findViewById(R.id.tvMinTemp)
    private val radarView: View = itemView.findViewById(R.id.viewRadar)
    private val openRadarButton: TextView = itemView.findViewById(R.id.openRadar)
    private val visibilityText: TextView = itemView.findViewById(R.id.tvVisibility)
    private val uvi0Text: TextView = itemView.findViewById(R.id.tvUvi0)
    private val uvi2Text: TextView = itemView.findViewById(R.id.tvUvi2)
    private val uvi4Text: TextView = itemView.findViewById(R.id.tvUvi4)
    private val uvi6Text: TextView = itemView.findViewById(R.id.tvUvi6)
    private val uvi8Text: TextView = itemView.findViewById(R.id.tvUvi8)
    private val uvi12Text: TextView = itemView.findViewById(R.id.tvUvi12)
    private val infoButton: ImageView = itemView.findViewById(R.id.btn_info)
    private val sunMoonView: SunMoonView = itemView.findViewById(R.id.main_sun_moon_controlView)
    /**
     * Array order matches the UV bands 0, 2, 4, 6, 8 and 12 tested in onBindView. The default
     * backgrounds are captured once at construction so a highlight can be undone when the holder
     * is reused.
     */
    private val uviTexts = arrayOf(uvi0Text, uvi2Text, uvi4Text, uvi6Text, uvi8Text, uvi12Text)
    private val uviDefaultBackgrounds = uviTexts.map { it.background }


    /**
     * Set on each bind from the sunrise/sunset comparison and passed to SunMoonView.setTimes; true
     * until the first bind with current data.
     */
    private var isDay = true
    /**
     * Two slots that release cancels if running and then clears.
     */
    private var animators = arrayOfNulls<AnimatorSet?>(2)

    /**
     * The location title is optional in this layout. When present it becomes a single-line
     * marquee, and isSelected must be true for Android to scroll it.
     */
    init {
        val textView = itemView.findViewById<TextView?>(R.id.tv_weather_location)
        if (textView != null) {
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            textView.isSelected = true
            textView.isSingleLine = true
        }
    }


    /**
     * context must be non-null, since the first statement below throws otherwise, while wn may be
     * null. Each group of views is written only when its data is present, so on a reused holder
     * views without data keep the values from the previous bind.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindView(context: Context?, wn: WeatherNew?, activity: Activity?, timestamp: Long) {
        super.onBindView(context, wn, activity, timestamp)


        // Load settings
        val settings = AppSettings.getInstance(context!!)!!
        val temperatureUnit = settings.getTemperatureUnit()
        val speedUnit = settings.getSpeedUnit()
        val precipitationUnit = settings.getPrecipitationUnit()
        val distanceUnit = settings.getDistanceUnit()

        if (wn?.current != null) {
            val sunDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_moon_half)
            if (sunDrawable != null) {
                sunMoonView.setSunDrawable(sunDrawable)
            }

            val moonDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_moon)
            if (moonDrawable != null) {
                sunMoonView.setMoonDrawable(moonDrawable)
            }


            // Sun and moon times
            val instance = DateTimeUtil
            // Sunrise and sunset arrive in seconds and are scaled to milliseconds before parsing.
            // If the parsed sunrise is smaller, for example 6.5 against 19.0, the titles stay in
            // order and isDay is true. Otherwise the two titles swap and isDay becomes false.
            if (instance.parseLocalizedFloat(
                    context, wn.current!!.sunrise * 1000L
                ) < instance.parseLocalizedFloat(
                    context, wn.current!!.sunset * 1000L
                )
            ) {
                sunriseTitle.text = context.getString(R.string.sunrise)
                sunsetTitle.text = context.getString(R.string.sunset)
                isDay = true
            } else {
                sunriseTitle.text = context.getString(R.string.sunset)
                sunsetTitle.text = context.getString(R.string.sunrise)
                isDay = false
            }
            // Only the titles swap; sunriseText always holds the sunrise time. formatTime12or24
            // gets the raw seconds, unlike the millisecond values given to parseLocalizedFloat.
            sunriseText.text = instance.formatTime12or24(context, wn.current!!.sunrise)
            sunsetText.text = instance.formatTime12or24(context, wn.current!!.sunset)

            // Precipitation
            precipitationText.text =
                precipitationUnit.getPrecipitationText(context, wn.current!!.precipitation.toFloat())

            // Humidity
            humidityText.text = "${wn.current!!.humidity}%"

            // Wind
            windText.text = speedUnit.getSpeedText(context, wn.current!!.windSpeed.toFloat())

            // Feels like
            feelsLikeText.text =
                temperatureUnit.getShortTemperatureText(context, wn.current!!.feelsLike.toInt())

            // Visibility
            visibilityText.text = distanceUnit.getDistanceText(context, wn.current!!.visibility)

            TextMarqueeUtils.enableMarquee(sunriseTitle)
            TextMarqueeUtils.enableMarquee(sunsetTitle)

            infoButton.setOnClickListener { v -> showUvTutorial(context, activity, v) }
            if (wn.current != null) {
                // Restores all six defaults first so a band highlighted for a previous item does
                // not stay lit.
                uviTexts.forEachIndexed { i, tv -> tv.background = uviDefaultBackgrounds[i] }
                // Picks the first band whose upper bound exceeds uvi. For uvi 5 the tests < 2 and
                // < 4 fail and < 6 passes, so uvi4Text is highlighted; uvi 12 or more highlights
                // uvi12Text.
                if (wn.current!!.uvi < 2) {
                    uvi0Text.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_setting)
                } else if (wn.current!!.uvi < 4) {
                    uvi2Text.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_setting)
                } else if (wn.current!!.uvi < 6) {
                    uvi4Text.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_setting)
                } else if (wn.current!!.uvi < 8) {
                    uvi6Text.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_setting)
                } else if (wn.current!!.uvi < 12) {
                    uvi8Text.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_setting)
                } else if (wn.current!!.uvi >= 12) {
                    uvi12Text.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_setting)
                }
            }


        }


        // Only the first daily entry is used. A null entry, tempMax or tempMin throws through the
        // !! operators.
        if (wn?.dailyList != null && wn.dailyList!!.isNotEmpty()) {
            val maxTempString =
                temperatureUnit.getShortTemperatureText(context, wn.dailyList!![0]!!.tempMax!!.toInt())
            val minTempString =
                temperatureUnit.getShortTemperatureText(context, wn.dailyList!![0]!!.tempMin!!.toInt())
            // Non-negative values get a leading space
            maxTempText.text =
                if (maxTempString.startsWith("-", false)) maxTempString else " $maxTempString"
            minTempText.text =
                if (minTempString.startsWith("-", false)) minTempString else " $minTempString"
        }


        // Radar
        openRadarButton.setOnClickListener { v -> showInterstitialAd(activity, v) }


        // Compute sun and current time ranges
        if (wn == null) return
        // The early return above keeps this from running for a null wn. It must precede setTimes,
        // because the lateinit arrays it fills would otherwise throw when read on the first bind.
        computeSunTimes(wn)

        // reset day index for first render
        resetDayIndex(wn)

        wn.hourlyList?.let { hourlyList ->
            if (hourlyList.isNotEmpty() && wn.current != null) {
                // Guarded by the same test as in computeSunTimes (hourly list non-empty and
                // current present), so the arrays are always filled by the time this runs.
                sunMoonView.setTimes(startTimes, endTimes, currentTimes, isDay)

                // Both indicator rotations return to zero on every bind rather than carrying over
                // from a previous item.
                sunMoonView.setDayIndicatorRotation(0f)
                sunMoonView.setNightIndicatorRotation(0f)
            }
        }

    }


    /**
     * Cancels only animator sets that are running, but clears every slot, so a second call finds
     * nothing to cancel.
     */
    override fun release() {
        super.release()
        for (i in animators.indices) {
            if (animators[i] != null && animators[i]!!.isRunning) animators[i]!!.cancel()
            animators[i] = null
        }
    }

    /**
     * Set back to 0 by resetDayIndex on each bind that reaches it.
     */
    private var dayIndex = 0
    /**
     * Written only by computeSunTimes; reading them before its first successful run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startTimes: FloatArray
    private lateinit var endTimes: FloatArray
    private lateinit var currentTimes: FloatArray

    // Copy of currentTimes
    private var currentRange: FloatArray? = null

    /** Resets the selected day. */
    private fun resetDayIndex(wn: WeatherNew) {
        dayIndex = 0
    }


    /**
     * Index 0 of each array holds the parsed sunrise, sunset and current time. Index 1 holds the
     * negated sunrise, the same sunset, and the current time plus 86,400,000 ms (24 hours). Each
     * call uses !! on the holder's context, which throws if it is null.
     */
    private fun computeSunTimes(wn: WeatherNew) {
        wn.hourlyList?.let { hourlyList ->
            if (hourlyList.isNotEmpty() && wn.current != null) {
                startTimes = FloatArray(2)
                endTimes = FloatArray(2)
                currentTimes = FloatArray(2)
                DateTimeUtil.apply {
                    // Sunrise, and its negated value
                    startTimes[0] = parseLocalizedFloat(context!!, wn.current!!.sunrise * 1000L)
                    startTimes[1] = -parseLocalizedFloat(context!!, wn.current!!.sunrise * 1000L)

                    // Sunset for both entries
                    endTimes[0] = parseLocalizedFloat(context!!, wn.current!!.sunset * 1000L)
                    endTimes[1] = parseLocalizedFloat(context!!, wn.current!!.sunset * 1000L)

                    // Now and now + 24 hours
                    currentTimes[0] = parseLocalizedFloat(context!!, System.currentTimeMillis())
                    currentTimes[1] = parseLocalizedFloat(context!!, System.currentTimeMillis() + 86400000)

                    currentRange = floatArrayOf(
                        currentTimes[0],
                        currentTimes[1]
                    )
                }
            }
        }
    }

    /**
     * The helpers receive all they need as arguments and do not touch holder state.
     */
    companion object {
        /**
         * The analytics event is sent on every tap. The dialog opens only when an activity is
         * present.
         */
        private fun showUvTutorial(context: Context, activity: Activity?, view: View) {
            EventUtil.sendEvent(context, "uv_index_tutorial")

            if (activity != null) {
                TutorialDialog(activity).show()
            }
        }

        /**
         * activity!! throws if the holder was bound without an activity. The event and the radar
         * navigation run only inside the callback given to showInter, so they happen once the ad
         * flow invokes it.
         */
        private fun showInterstitialAd(activity: Activity?, view: View) {
            SupremoAdFacade.showInter(activity!!, "Weather-2_Interstitial_1668177839804") {
                EventUtil.sendEvent(view.context, "main_radar_open")
                NavigationHelper.openRadar(activity)
            }
        }
    }
}
