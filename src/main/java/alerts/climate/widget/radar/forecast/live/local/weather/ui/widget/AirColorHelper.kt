package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget

import airquality.AirQuality
import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colours of the air-quality levels, from 1 (good) to 5 (very poor): along the index gauge's
 * arc, and for one pollutant by the level its value falls in (Pollutant.getIndex).
 */
class AirColorHelper {

    private val levelColors = intArrayOf(
        R.color.air_level_1,
        R.color.air_level_2,
        R.color.air_level_3,
        R.color.air_level_4,
        R.color.air_level_5
    )

    fun getGradientColors(context: Context): IntArray =
        IntArray(levelColors.size) { ContextCompat.getColor(context, levelColors[it]) }

    /** Where each colour sits along the arc, evenly from its start (0) to its end (1). */
    fun getGradientPositions(): FloatArray =
        FloatArray(levelColors.size) { it / (levelColors.size - 1f) }

    /** The level's colour; a pollutant without a scale (level 0) gets a neutral one. */
    @ColorRes
    fun getColorRes(item: AirQuality): Int {
        val level = item.name.getIndex(item.value)
        return if (level == 0) R.color.air_level_none else levelColors[level - 1]
    }

    /** How far down its scale the pollutant's card moves: level 1 to 5 gives 0.2 to 1, no scale 0. */
    fun getAnimationEnd(item: AirQuality): Float = item.name.getIndex(item.value) / levelColors.size.toFloat()
}
