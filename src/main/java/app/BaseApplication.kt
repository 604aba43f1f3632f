package app

import alerts.climate.widget.radar.forecast.live.local.weather.AppModule
import android.app.Application
import org.koin.core.module.Module

/**
 * Base of the app's Application: hands the app's Koin module to the startKoin call of its subclass.
 */
open class BaseApplication : Application() {
    fun getModule(): Module = AppModule
}
