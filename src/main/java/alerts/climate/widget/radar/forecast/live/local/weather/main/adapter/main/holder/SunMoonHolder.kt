/*
 * Holder for the sun-and-moon card. It looks up the card's views once when created, and on bind it
 * only passes the data to the base class, which stores the context. On release, the base first
 * drops its own subscription and animator. The holder then cancels any running animator set in its
 * three slots and clears every slot.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.astro.MoonPhaseView
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.astro.SunMoonView
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import kotlinx.coroutines.CoroutineScope

class SunMoonHolder(parent: ViewGroup, private val scope: CoroutineScope) : SimpleWeatherHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.container_main_sun_moon, parent, false)
) {
    /**
     * Each lookup runs once in the constructor and is assigned to a non-null type. If any id is
     * missing from the inflated layout, creating the holder throws.
     */
    private val sunMoonCard: CardView = itemView.findViewById(R.id.container_main_sun_moon)
    private val titleText: TextView = itemView.findViewById(R.id.container_main_sun_moon_title)
    private val phaseText: TextView = itemView.findViewById(R.id.container_main_sun_moon_phaseText)
    private val moonPhaseView: MoonPhaseView = itemView.findViewById(R.id.container_main_sun_moon_phaseView)
    private val sunMoonView: SunMoonView = itemView.findViewById(R.id.container_main_sun_moon_controlView)
    private val sunContainer: RelativeLayout = itemView.findViewById(R.id.container_main_sun_moon_sunContainer)
    private val sunriseSunsetText: TextView = itemView.findViewById(R.id.container_main_sun_moon_sunrise_sunset)
    private val moonContainer: RelativeLayout = itemView.findViewById(R.id.container_main_sun_moon_moonContainer)
    private val moonriseMoonsetText: TextView = itemView.findViewById(R.id.container_main_sun_moon_moonrise_moonset)

    /**
     * Three slots, each either null or an AnimatorSet; release checks and clears every one.
     */
    private val animatorSets: Array<android.animation.AnimatorSet?> = arrayOfNulls(3)


    @SuppressLint("SetTextI18n")
    override fun onBindView(context: Context?, weatherNew: WeatherNew?, activity: Activity?, time: Long) {
        super.onBindView(context, weatherNew, activity, time)

    }


    override fun release() {
        // The base release runs first, so its disposable and animator are dropped before these
        // sets.
        super.release()

        // Cancel any running animations
        for (i in animatorSets.indices) {
            // A null slot is skipped, and a set that is not running is not cancelled but is still
            // cleared below.
            if (animatorSets[i] != null) {
                if (animatorSets[i]!!.isRunning) {
                    animatorSets[i]!!.cancel()
                }
            }
            // Every slot is cleared whether or not it was running, so a second release finds only
            // nulls and does nothing.
            animatorSets[i] = null
        }
    }
}
