/*
 * Fills the main weather header card: the holder inflates item_main_header, and each bind runs one
 * coroutine in the caller's scope. The coroutine reads the temperature and speed units from
 * AppSettings on the IO dispatcher. It shows a Lottie animation for the current weather state and
 * falls back to a static drawable if that animation fails. It then writes the temperature,
 * description, feels-like, wind, humidity and the first day's min and max texts. The job field
 * ties each coroutine to the latest bind, so a recycled holder cancels the previous one before
 * starting another.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.playLottieFromUrl
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings

/**
 * The scope is supplied by the caller, so every bind's coroutine lives and is cancelled with that
 * scope as well as with the next bind.
 */
class HeaderViewHolder(parent: ViewGroup, private val scope: CoroutineScope) : WeatherBaseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_main_header, parent, false)) {

    /**
     * Holds the coroutine of the most recent bind, or null before the first bind.
     */
    private var job: Job? = null

    private val containerLayout = itemView.findViewById<LinearLayout>(R.id.container_main_header)

    private val tempText = itemView.findViewById<TextView>(R.id.tvTemp)

    private val descriptionText = itemView.findViewById<TextView>(R.id.tvWeatherDescription)

    private val windSpeedText = itemView.findViewById<TextView>(R.id.tvWindSpeed)

    private val humidityText = itemView.findViewById<TextView>(R.id.tvHumidity)

    private val minTempText = itemView.findViewById<TextView>(R.id.tvMinTemp)

    private val maxTempText = itemView.findViewById<TextView>(R.id.tvMaxTemp)

    private val unitText = itemView.findViewById<TextView>(R.id.tvUnit)

    private val feelsTempText = itemView.findViewById<TextView>(R.id.tvFeelsTemp)

    private val weatherImage = itemView.findViewById<ImageView>(R.id.imgWeather)

    private val animationView = itemView.findViewById<LottieAnimationView>(R.id.animWeather)

    @SuppressLint("SetTextI18n")
    override fun onBindView(context: Context?, wn: WeatherNew?, activity: Activity?, locationsSize: Long) {
        super.onBindView(context, wn, activity, locationsSize)

        // Cancelling first stops a slower earlier bind from writing its values into views that now
        // show different data.
        job?.cancel()
        job = scope.launch {
            // A null context throws here inside the coroutine, so none of the views below are
            // updated for that bind.
            val appContext = context!!
            val settings = withContext(Dispatchers.IO) { AppSettings.getInstance(appContext) }
            // The temperature unit requires a non-null settings instance; every later text uses
            // it.
            val temperatureUnit = withContext(Dispatchers.IO) { settings!!.temperatureUnit }
            val speedUnit = withContext(Dispatchers.IO) { settings?.speedUnit }

            // Load weather animation
            animationView.visibility = View.VISIBLE
            // Both visibilities are reset on each bind because an earlier bind's failure listener
            // may have hidden the animation and shown the image.
            weatherImage.visibility = View.GONE

            // Without current data the texts are cleared so an earlier bind's values do not remain.
            val current = wn?.current ?: run {
                tempText.text = ""
                unitText.text = ""
                descriptionText.text = ""
                feelsTempText.text = ""
                windSpeedText.text = ""
                humidityText.text = ""
                minTempText.text = ""
                maxTempText.text = ""
                return@launch
            }

            // Fetch animation URL off the main thread
            try {
                val animationUrl = withContext(Dispatchers.IO) {
                    WeatherIconUtils.getWeatherAnimationUrl(current.weatherStateId, current.weatherStateIdDay)
                }

                try {
                    animationView.playLottieFromUrl(animationUrl)

                    // The listener captures this bind's state ids and swaps to the matching static
                    // drawable, then flips which view is visible.
                    animationView.setFailureListener {
                        // Fallback to static image if animation fails
                        weatherImage.setImageDrawable(
                            WeatherIconUtils.getWeatherDrawable(context, current.weatherStateId, current.weatherStateIdDay)
                        )
                        animationView.visibility = View.GONE
                        weatherImage.visibility = View.VISIBLE
                    }

                    animationView.playAnimation()
                } catch (e: Throwable) {
                    // Animation is optional; the rest of the header is still filled in
                }
            } catch (e: Throwable) {
                // Animation is optional; the rest of the header is still filled in
            }

            // The temperature is required here and is converted with toInt before unit conversion,
            // so a reading of 21.8 is passed as 21.
            tempText.text = withContext(Dispatchers.IO) { temperatureUnit.getTemperature(wn.current?.temp!!.toInt()).toString() }

            unitText.text = withContext(Dispatchers.IO) { temperatureUnit.getAbbreviation(context) }

            // capitalize changes only the first character, so "light rain" becomes "Light rain".
            descriptionText.text = withContext(Dispatchers.IO) { wn.current?.description?.capitalize() }

            // The localized label and the short temperature text are joined with a single space.
            feelsTempText.text = withContext(Dispatchers.IO) { context?.getString(R.string.feels_like) + " " + temperatureUnit.getShortTemperatureText(context, wn.current?.feelsLike!!.toInt()) }

            // The unit object formats the wind speed as a Float and supplies its own suffix.
            windSpeedText.text = withContext(Dispatchers.IO) { speedUnit?.getSpeedText(context, wn.current?.windSpeed!!.toFloat()) }

            // Humidity is shown as stored with a percent sign appended, so 64 becomes "64%".
            humidityText.text = withContext(Dispatchers.IO) { "${wn.current?.humidity}%" }

            // With no first daily entry, min and max are cleared. A missing tempMin
            // or tempMax shows as 0.
            val daily = wn.dailyList?.getOrNull(0) ?: run {
                minTempText.text = ""
                maxTempText.text = ""
                return@launch
            }

            // Min and max both go through the same short-text formatter as the feels-like value.
            minTempText.text = withContext(Dispatchers.IO) { temperatureUnit.getShortTemperatureText(context, daily.tempMin?.toInt() ?: 0) }

            maxTempText.text = withContext(Dispatchers.IO) { temperatureUnit.getShortTemperatureText(context, daily.tempMax?.toInt() ?: 0) }
        }
    }
}
