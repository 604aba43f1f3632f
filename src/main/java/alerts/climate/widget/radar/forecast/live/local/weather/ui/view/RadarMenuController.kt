/*
 * Drives the radar layer menu: a toolbar slides a drop-down of layer options open and shut, and a
 * header shows the chosen option's text and icon. A tap on an option copies its text and icon into
 * the header and collapses the drop-down. It then passes the matching RadarLayer id to the
 * listener and sends an analytics event. Construction selects the cloud layer without telling any
 * listener, since none can be set yet.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.underlineText
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.MainScreenBinding2

class RadarMenuController(private val binding: MainScreenBinding2) {
    private val context: Context = binding.pressureText.context
    /**
     * Null until setLayerListener; taps before then still update the header but notify no one.
     */
    private var listener: LayerSelectionListener? = null

    init {
        showSpinners()
        bindListeners()
        selectSpinner(
            binding.titleText,
            R.drawable.radar_layer_clouds
        )
    }

    private fun showDropDown() {
        setArrowIcon(isShown = true)
        SlideHelper.expand(binding.contentLayout)
    }

    fun hideDropDown() {
        setArrowIcon(isShown = false)
        SlideHelper.collapse(binding.contentLayout)
    }

    /**
     * A collapse leaves the view VISIBLE until its animation ends. A toolbar tap during a collapse
     * therefore counts as open and starts another collapse.
     */
    fun isDropDownVisible(): Boolean = binding.contentLayout.visibility == View.VISIBLE

    /**
     * Only these five options are forced visible; subtitleText keeps whatever visibility its
     * layout gives it.
     */
    private fun showSpinners() {
        binding.pressureText.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.uvText.visibility = View.VISIBLE
        binding.temperatureText.visibility = View.VISIBLE
        binding.humidityText.visibility = View.VISIBLE
    }

    private fun setArrowIcon(isShown: Boolean) {
        val iconId = if (isShown) {
            R.drawable.radar_arrow_up
        } else {
            R.drawable.radar_arrow_down
        }
        binding.iconHome.setImageDrawable(ContextCompat.getDrawable(context, iconId))
    }

    /**
     * The handler wired here decides the layer, not the view's name: for example, humidityText
     * selects PRESSURE and pressureText selects TEMPERATURE.
     */
    private fun bindListeners() {
        binding.titleText.setOnClickListener { onCloudsClicked(this, it) }
        binding.humidityText.setOnClickListener { onPressureClicked(this, it) }
        binding.pressureText.setOnClickListener { onTemperatureClicked(this, it) }
        binding.uvText.setOnClickListener { onWindClicked(this, it) }
        binding.temperatureText.setOnClickListener { onPrecipitationClicked(this, it) }
        binding.subtitleText.setOnClickListener { onHumidityClicked(this, it) }
        binding.toolbarLayout.setOnClickListener { onMenuClicked(this, it) }

        binding.titleText.underlineText()
        binding.subtitleText.underlineText()
        binding.humidityText.underlineText()
        binding.pressureText.underlineText()
        binding.temperatureText.underlineText()
        binding.uvText.underlineText()
    }

    /**
     * windText is the header label that shows the chosen option's text.
     */
    private fun setSelectedText(text: CharSequence) {
        binding.windText.text = text
    }

    companion object {
        private fun onCloudsClicked(menuController: RadarMenuController, view: View) {
            menuController.selectSpinner(
                menuController.binding.titleText,
                R.drawable.radar_layer_clouds
            )
            // The header is updated before the listener hears the id. The event is sent whether or
            // not a listener exists.
            menuController.listener?.onLayerSelected(RadarLayer.CLOUDINESS.id)
            EventUtil.sendEvent(menuController.context, "radar_clouds_clicked")
        }

        private fun onPressureClicked(menuController: RadarMenuController, view: View) {
            menuController.selectSpinner(
                menuController.binding.humidityText,
                R.drawable.radar_layer_pressure
            )
            menuController.listener?.onLayerSelected(RadarLayer.PRESSURE.id)
            EventUtil.sendEvent(menuController.context, "radar_pressure_clicked")
        }

        private fun onTemperatureClicked(menuController: RadarMenuController, view: View) {
            menuController.selectSpinner(
                menuController.binding.pressureText,
                R.drawable.radar_layer_temperature
            )
            menuController.listener?.onLayerSelected(RadarLayer.TEMPERATURE.id)
            EventUtil.sendEvent(menuController.context, "radar_temperature_clicked")
        }

        private fun onWindClicked(menuController: RadarMenuController, view: View) {
            menuController.selectSpinner(
                menuController.binding.uvText,
                R.drawable.radar_layer_wind
            )
            menuController.listener?.onLayerSelected(RadarLayer.SPEED_DIRECTION_WIND.id)
            EventUtil.sendEvent(menuController.context, "radar_windspeed_clicked")
        }

        private fun onPrecipitationClicked(menuController: RadarMenuController, view: View) {
            menuController.selectSpinner(
                menuController.binding.temperatureText,
                R.drawable.radar_layer_precipitation
            )
            menuController.listener?.onLayerSelected(RadarLayer.CONVECTIVE_PRECIPITATION.id)
            EventUtil.sendEvent(menuController.context, "radar_globalprecipitation_clicked")
        }

        private fun onHumidityClicked(menuController: RadarMenuController, view: View) {
            menuController.selectSpinner(
                menuController.binding.subtitleText,
                R.drawable.radar_layer_humidity
            )
            menuController.listener?.onLayerSelected(RadarLayer.HUMIDITY.id)
            EventUtil.sendEvent(menuController.context, "radar_humidity")
        }

        /**
         * Toggles on the current visibility and sends the menu event on both opening and closing.
         */
        private fun onMenuClicked(menuController: RadarMenuController, view: View) {
            if (menuController.isDropDownVisible()) {
                menuController.hideDropDown()
            } else {
                menuController.showDropDown()
            }
            EventUtil.sendEvent(menuController.context, "radar_menu")
        }
    }

    /**
     * Every selection also runs the collapse, including the one made at construction, whether or
     * not the drop-down is open.
     */
    private fun selectSpinner(textSpinner: TextView, iconId: Int) {
        showSpinners()
        val text = textSpinner.text
        setSelectedText(text)
        val icon = ContextCompat.getDrawable(context, iconId)
        binding.iconMenu.setImageDrawable(icon)
        hideDropDown()
    }

    fun setLayerListener(paramListener: LayerSelectionListener) {
        this.listener = paramListener
    }

    /**
     * Receives RadarLayer ids, not positions of the menu options.
     */
    interface LayerSelectionListener {
        fun onLayerSelected(layerId: Int)
    }
}
