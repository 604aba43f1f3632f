package temperatureicon

import android.content.Context

/**
 * The status-bar icon that shows a temperature: one drawable per whole degree, notif_temp_0 to
 * notif_temp_140 and notif_temp_neg_1 to notif_temp_neg_140. Values beyond are clamped.
 */
object TemperatureIconRenderer {
    fun getIconRes(context: Context, temperature: Int): Int {
        val degrees = temperature.coerceIn(-140, 140)
        val name = if (degrees < 0) "notif_temp_neg_${-degrees}" else "notif_temp_$degrees"
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
