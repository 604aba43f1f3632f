package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.content.Context
import java.util.Locale
import settings.AppSettings

/**
 * Switches the resources of a context (and of its application) to a locale, by default the one of
 * the language chosen in the settings.
 */
object LocaleHelper {
    fun setLocale(
        context: Context,
        locale: Locale = AppSettings.getInstance(context).language.locale
    ) {
        Locale.setDefault(locale)
        for (resources in setOf(context.resources, context.applicationContext.resources)) {
            val config = resources.configuration
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
