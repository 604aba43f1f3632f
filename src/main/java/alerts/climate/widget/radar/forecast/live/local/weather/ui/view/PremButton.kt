/*
 * Shows a premium entry point that is hidden for premium users and opens the paywall when tapped.
 * setUpClick sets the visibility and the click handler. On a tap the handler logs the stored event
 * name, if one is set, and passes the paywall source and the stored result launcher to
 * NavigationHelper. Both stored values are read at tap time, so setEvent and setResultLauncher may
 * be called before or after setUpClick.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.setOnClickListenerGlobalWithProtect
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PlainLayoutBinding

class PremButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = PlainLayoutBinding.inflate(LayoutInflater.from(context))

    private val layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )

    private var eventName: String = ""

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The source init passes to setUpClick; a caller picks another by calling setUpClick itself.
     */
    private var payWallEnum: PayWallEnum = PayWallEnum.UNKNOWN

    init {
        addView(binding.root, layoutParams)

        setUpClick(payWallEnum)
    }

    private fun logEvent() {
        // An empty name, the default, sends nothing.
        if (eventName.isNotEmpty()) EventUtil.sendEvent(context, eventName)
    }

    fun setEvent(eventName: String) {
        this.eventName = eventName
    }

    fun setResultLauncher(payWallSale: ActivityResultLauncher<Intent>) {
        resultLauncher = payWallSale
    }

    fun setUpClick(payWallEnum: PayWallEnum) {
        // Premium status is checked only when setUpClick runs. INVISIBLE keeps the button's space
        // in the layout.
        if (WeatherFlow.isPremium()) {
            visibility = INVISIBLE
        } else {
            visibility = VISIBLE
        }
        binding.linear.setOnClickListenerGlobalWithProtect {
            trackClick(this)
            NavigationHelper.openPaywall(
                context,
                payWallEnum,
                getResultLauncher(this)
            )
        }
    }

    companion object {
        @JvmStatic
        private fun trackClick(view: PremButton) {
            view.logEvent()
        }

        @JvmStatic
        private fun getResultLauncher(view: PremButton): ActivityResultLauncher<Intent>? = view.resultLauncher
    }
}
