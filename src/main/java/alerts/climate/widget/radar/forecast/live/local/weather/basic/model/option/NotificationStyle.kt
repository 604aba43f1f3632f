/*
 * Lists two notification styles, each with a string id. OptionMapper resolves the display name by
 * matching styleId against the values array and reading the paired names array.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.utils.OptionMapper
import android.content.Context

enum class NotificationStyle(val styleId: String) {
    NATIVE("native"),
    CUSTOM("geometric");

    fun getNotificationStyleName(context: Context): String {
        return OptionMapper.getNameByValue(context, styleId, R.array.notification_styles_values, R.array.notification_styles_names)
    }

}
