/*
 * Shows a list row with the user's current zodiac sign card and its personal description, loaded
 * through HoroscopeRepository in coroutines on the supplied scope. Each bind cancels the previous
 * load and card update. It then builds the repository on the IO dispatcher and requests the
 * horoscope for the sign from Zodiac.getCurrent. The result is applied on Main only if that bind's
 * job is still the current one. Tapping the change-sign text logs an event and shows an
 * interstitial before opening the horoscope screen.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.HoroscopeRepository
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.cbr.gradienttextview.GradientTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HoroscopePremViewHolder(parent: ViewGroup, private val scope: CoroutineScope) :
    SimpleWeatherHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horoscope_prem, parent, false)) {
    private val textSelectSign: TextView = itemView.findViewById(R.id.text_change_zodiac)
    private val imageSign: ImageView = itemView.findViewById(R.id.image_sign)
    private val textSignName: TextView = itemView.findViewById(R.id.text_sign_name)
    private val textSignDate: TextView = itemView.findViewById(R.id.text_sign_date)
    private val textDesc: GradientTextView = itemView.findViewById(R.id.text_desc)

    /**
     * Load started by the latest bind; its identity decides whether a callback result is still
     * wanted.
     */
    private var job: Job? = null
    /**
     * Coroutine currently applying a card; cancelled when a newer result arrives.
     */
    private var cardJob: Job? = null

    override fun onBindView(context: Context?, wn: WeatherNew?, activity: Activity?, time: Long) {
        super.onBindView(context, wn, activity, time)
        // Without these cancels, a recycled holder could briefly show the card of the position it
        // held before.
        job?.cancel()
        cardJob?.cancel()
        job = scope.launch {
            // Any failure in building the repository or requesting the horoscope is swallowed, so
            // the card keeps whatever it showed last.
            runCatching {
                val repository = withContext(Dispatchers.IO) {
                    HoroscopeRepository(itemView.context)
                }
                // Captured here because the callback runs outside this coroutine and needs it for
                // the staleness check.
                val ownJob = coroutineContext[Job]
                val zodiacSign = Zodiac.getCurrent(textSelectSign.context)
                repository.getHoroscopeWithScope(zodiacSign) {
                    // The callback may arrive after the scope was cancelled, in which case nothing
                    // is launched.
                    if (scope.isActive) {
                        scope.launch(Dispatchers.Main) {
                            // Results from a load started by an earlier bind are dropped.
                            if (job === ownJob) {
                                cardJob?.cancel()
                                cardJob = coroutineContext[Job]
                                setViewCard(it)
                            }
                        }
                    }
                }
            }
            // Reached only after the request call returns, whether or not it threw.
            textSelectSign.setOnClickListener {
                onTextClick(activity, context, it)
            }
        }
    }

    /**
     * Resources are resolved on IO and the views are written only on Main.
     */
    private suspend fun setViewCard(horoscope: Horoscope) {
        withContext(Dispatchers.Main) {
            val icon = withContext(Dispatchers.IO) {
                ContextCompat.getDrawable(itemView.context, horoscope.zodiacSign.iconRes)
            }
            val signName = withContext(Dispatchers.IO) {
                itemView.context.getString(horoscope.zodiacSign.nameRes)
            }
            val signDate = withContext(Dispatchers.IO) {
                horoscope.zodiacSign.calendar.dateText
            }
            imageSign.setImageDrawable(icon)
            textSignName.text = signName
            textSignDate.text = signDate
            // A missing period 0 sets null, which clears the description.
            textDesc.text = horoscope.getPeriod(0)?.getPersonalDescription()
        }
    }

    private fun onTextClick(activity: Activity?, context: Context?, view: View) {
        activity?.sendEvent("main_horoscope_prediction")
        activity?.let {
            // Navigation runs in the ad callback, so it happens only after the interstitial flow.
            // A null activity skips both the ad and navigation.
            SupremoAdFacade.showInter(it, "Weather-2_Interstitial_1668177839804") {
                context?.let { ctx -> NavigationHelper.openHoroscope(ctx) }
            }
        }
    }

}
