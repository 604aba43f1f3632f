/*
 * Shows one day's forecast as a full-screen overlay window attached straight to the WindowManager,
 * so it can appear outside any activity. The constructor builds the window layout params and then
 * inflates and fills the card from the given Daily. show() first asks for a weather refresh at the
 * stored location, then adds the card only if it is not already attached. hide() removes it again;
 * the close icon calls hide(), and the top area opens the app before hiding.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import app.ui.binding.DetailCardBinding
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class WeatherPopup(
    private val context: Context,
    private val daily: Daily
) {
    /**
     * Cached for show(); hide() looks the service up again instead.
     */
    private val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var rootView: View? = null
    private lateinit var binding: DetailCardBinding
    /**
     * Stays null below Android O, because only that branch builds it.
     */
    private var layoutParams: WindowManager.LayoutParams? = null

    init {
        createLayoutParams()
        bindViews()
    }

    private fun bindViews() {
        // Inflate the layout
        binding = DetailCardBinding.inflate(layoutInflater)
        // Both show() and hide() work on this view, so it must be set before either is called.
        rootView = binding.root
        binding.iconOne.setOnClickListener(this::onCloseClicked)
        binding.textTen.text = daily.getTempMaxWithUnits(context)
        // Set the feels like temp for the day
        binding.textTwo.text = daily.getTempFeelsDayWithText(context)
        // Set the precipitation probability for the day
        binding.textFive.text = "- ${daily.getPopPercent()}"
        // Set the precipitation for the day
        binding.textTwelve.text = daily.getPrecipitationTotalInUnits(context)
        // Set the rain for the day
        binding.textSeven.text = daily.getPrecipitationRainInUnits(context)
        // Set the snow for the day
        binding.textNine.text = daily.getPrecipitationSnowInUnits(context)
        // Set the weather icon for the day
        val weatherDrawable = WeatherIconUtils.getWeatherDrawable(context, daily.weatherStateId, true)
        binding.imageSix.setImageDrawable(weatherDrawable)
        binding.layoutTop.setOnClickListener(this::onOpenAppClicked)
    }

    private fun onCloseClicked(view: View) {
        hide()
    }

    /**
     * Starts the app's launcher activity and then hides the card.
     */
    private fun onOpenAppClicked(view: View) {
        // Get the launch intent
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            // Set flags
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                    // NEW_TASK is needed to start an activity from a context that is not an
                    // activity; REORDER_TO_FRONT brings an existing instance forward rather than
                    // stacking a new one.
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        context.startActivity(launchIntent)
        hide()
    }

    private fun createLayoutParams() {
        // TYPE_APPLICATION_OVERLAY exists only from API 26. FLAG_NOT_FOCUSABLE keeps key input
        // going to the windows behind, and TRANSLUCENT lets the card's transparent areas show
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set the type
            val type =

                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

            layoutParams = WindowManager.LayoutParams(
                // Set the width
                WindowManager.LayoutParams.MATCH_PARENT,
                // Set the height
                WindowManager.LayoutParams.MATCH_PARENT,
                // Set the type
                type,
                // Set flags
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                // Set transparent background
                PixelFormat.TRANSLUCENT
            )
        }
        // The safe call makes this a no-op when no params were built.
        layoutParams?.gravity = Gravity.CENTER
    }

    /**
     * Updates weather only when the repository has a current location; any exception is printed
     * and swallowed so show() still goes on.
     */
    private fun refreshLocation() {
        try {
            Repository(context, null).currentLocationModel?.let { locationModel ->
                WeatherFlow.updateWeather(locationModel, context)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun hide() {
        // Calling this while the view is not attached makes removeView throw; the catch only
        // prints it.
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.removeView(rootView)
            rootView?.invalidate()
            (rootView?.parent as ViewGroup).removeAllViews()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun show() {
        try {
            refreshLocation()
            // Both checks must pass, so a second show() while the card is visible only refreshes
            // the weather and adds nothing.
            if (rootView?.windowToken == null) {
                if (rootView?.parent == null) {
                    windowManager.addView(rootView, layoutParams)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
