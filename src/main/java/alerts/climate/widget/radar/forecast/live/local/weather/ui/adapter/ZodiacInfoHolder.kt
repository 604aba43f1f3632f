/*
 * Header row of a period list. It shows the zodiac's icon, name and date text and loads a banner
 * ad into bannerAd. Tapping clockBase opens a ZodiacPickerDialog whose choice is forwarded to the
 * HoroscopeCallback. This holder never redraws itself with the new zodiac. The change appears only
 * once the callback's owner rebinds.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.adapter

import app.ui.binding.FrameImageBinding
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ZodiacPickerDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.base.SupremoAdFacade

class ZodiacInfoHolder(private val binding: FrameImageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        activity: Activity,
        zodiac: Zodiac,
        callBackUpdate: HoroscopeHolder.HoroscopeCallback
    ) {
        binding.apply {
            imageFirst.setImageResource(zodiac.iconRes)
            text2.text = itemView.context.getString(zodiac.nameRes)
            text.text = zodiac.calendar.dateText
            // Runs on every bind, so each rebind of the header requests the banner again.
            SupremoAdFacade.showBannerDefault(
                    activity,
                        binding.bannerAd,
                        "Weather-2_bannerinlinenatives_1716559413176"
                )
            // Replaced on each bind, so the click uses the current activity and callback.
            clockBase.setOnClickListener {
                showZodiacPicker(activity, callBackUpdate, it)
            }
        }
    }

    // opens the zodiac picker and forwards the chosen zodiac to the callback
    private fun showZodiacPicker(
        activity: Activity,
        callBackUpdate: HoroscopeHolder.HoroscopeCallback,
        view: View
    ) {
        // The event is sent before the dialog opens, even if the user then picks nothing.
        activity.sendEvent("horoscope_zodiac_edit")
        val dialog = ZodiacPickerDialog(activity)
        // The dialog's own callback type is adapted into HoroscopeCallback.
        dialog.setSelectionCallback(object : ZodiacPickerDialog.ZodiacSelectionCallback {
            override fun onZodiacSelected(zodiac: Zodiac) {
                callBackUpdate.onZodiacSelected(zodiac)
            }
        })
        dialog.show()
    }
}
