/*
 * Draws a legend for one radar layer: a header with the layer name and unit, a left-to-right
 * gradient of the layer's palette colors, and a row of value labels. setRadarLayer stores the
 * layer and calls updateLabels either at once or after the next layout pass. The wait is there
 * because fillLines measures wrapping through the title's line count. Units come from AppSettings
 * on each refresh, so a unit change shows only after the next setRadarLayer call.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer.CONVECTIVE_PRECIPITATION
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer.PRESSURE
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer.TEMPERATURE
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.ui.binding.DividedTextBinding
import settings.AppSettings

class PaletteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with no parent and attached in init with match-parent params, so the legend fills
     * this layout.
     */
    private val binding = DividedTextBinding.inflate(LayoutInflater.from(context))
    private val layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )
    private var currentLayer = TEMPERATURE

    init {
        addView(binding.root, layoutParams)
    }

    /**
     * Spreads the labels over exactly one line of the title. It widens a shared separator one
     * space at a time until the text wraps to two lines. It then restarts from a narrower
     * separator and pads single words in turn, cycling through the list, until the text wraps
     * again. Finally it takes the last added space back out.
     */
    private fun fillLines(list: ArrayList<String>) {
        var space = ""
        while (binding.title.lineCount < 2) {
            space = "$space "
            binding.title.text = list.joinToString(separator = space)
        }
        // Cutting at the last double space leaves two fewer spaces: if wrapping began at 5 spaces
        // the join uses 3. A single space contains no double space and is kept whole.
        var text = list.joinToString(separator = space.substringBeforeLast("  "))
        binding.title.text = text
        var endPosition = 0
        var k = 0
        while (binding.title.lineCount < 2) {
            if (k == list.size) {
                k = 0
            }
            val word = list[k]
            // indexOf finds the first match, so when two labels are equal the padding always lands
            // after the earlier one.
            endPosition = text.indexOf(word) + word.length
            text = StringBuilder(text).insert(endPosition, " ").toString()
            k++
            binding.title.text = text
        }
        // k stays 0 when the narrowed text already wraps; nothing was inserted then, so nothing is
        // removed.
        if (k > 0) {
            val trimmed = text.removeRange(endPosition, endPosition + 1)
            binding.title.text = trimmed
        }
    }

    private fun createGradient(layer: RadarLayer): GradientDrawable {
        val colors = IntArray(layer.palettes.layerColors.size)
        for ((index, layerColor) in layer.palettes.layerColors.withIndex()) {
            try {
                // Palette colors are stored without the leading hash. An entry that fails to parse
                // keeps the array's default 0, which is a transparent stop.
                colors[index] = Color.parseColor("#${layerColor.color}")
            } catch (e: Exception) {
                // Ignore invalid colors
            }
        }
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }

    /**
     * Makes one label per palette stop. For the three unit-aware layers, a missing settings object
     * or unit skips that stop, so the list can be shorter than the palette.
     */
    private fun buildLabels(layer: RadarLayer): ArrayList<String> {
        val list = ArrayList<String>()
        for (color in layer.palettes.layerColors) {
            when (layer) {
                TEMPERATURE -> {
                    val settings = AppSettings.settingsFor(context) ?: continue
                    val temperatureUnit = settings.temperatureUnit ?: continue
                    // Stop values are Celsius and are converted only for Fahrenheit; otherwise the
                    // palette's own readable text is used.
                    if (temperatureUnit == TemperatureUnit.F) {
                        list.add(
                            TemperatureUnit.celsiusToFahrenheit(color.value).toString()
                        )
                    } else {
                        list.add(color.readableValue)
                    }
                }

                PRESSURE -> {
                    val settings = AppSettings.settingsFor(context) ?: continue
                    val pressureUnit = settings.pressureUnit ?: continue
                    // The stops are in pascals, the unit converts from hectopascals.
                    list.add(
                        pressureUnit.getPressure(color.value.toFloat() / 100).toString()
                    )
                }

                CONVECTIVE_PRECIPITATION -> {
                    val settings = AppSettings.settingsFor(context) ?: continue
                    val precipitationUnit = settings.precipitationUnit ?: continue
                    list.add(
                        precipitationUnit.getPrecipitation(color.value.toFloat()).toString()
                    )
                }

                else -> list.add(color.readableValue)
            }
        }
        return list
    }

    private fun updateLabels() {
        val layer = currentLayer
        val titleText = context.getString(layer.unitsName)
        val unitsVal = layer.unitsVal
        // For the three unit-aware layers, a missing setting returns early and leaves the header,
        // gradient and labels of the previous layer on screen.
        val title = when (layer) {
            TEMPERATURE -> {
                val settings = AppSettings.settingsFor(context) ?: return
                val temperatureUnit = settings.temperatureUnit ?: return
                "$titleText, ${temperatureUnit.getAbbreviation(context)}"
            }

            PRESSURE -> {
                val settings = AppSettings.settingsFor(context) ?: return
                val pressureUnit = settings.pressureUnit ?: return
                "$titleText, ${pressureUnit.getAbbreviation(context)}"
            }

            CONVECTIVE_PRECIPITATION -> {
                val settings = AppSettings.settingsFor(context) ?: return
                val precipitationUnit = settings.precipitationUnit ?: return
                "$titleText, ${precipitationUnit.getAbbreviation(context)}"
            }

            else -> "$titleText, $unitsVal"
        }
        binding.header.text = title
        binding.divider.background = createGradient(layer)
        setTextValues(layer)
    }

    private fun setTextValues(layer: RadarLayer) {
        val labels = buildLabels(layer)
        fillLines(labels)
    }

    companion object {
        @JvmStatic
        private fun refreshView(view: PaletteView) {
            view.updateLabels()
        }
    }

    fun setRadarLayer(layerId: Int) {
        // Built but never logged
        "setRadarLayer $layerId"
        val layer = RadarLayer.get(layerId)
        currentLayer = layer
        // Refreshes now only when a layout has happened and none is pending, because the label
        // wrapping needs the final width.
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            refreshView(this)
        } else {
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so it fires once. It reads currentLayer when it
                    // runs, so several calls before layout all show the last layer set.
                    v.removeOnLayoutChangeListener(this)
                    refreshView(this@PaletteView)
                }
            })
        }
    }
}
