/*
 * Checks AppSettings as a store, and its effect on formatting, without any screen. Unit choices
 * written through several accessors land in one preferences file and change how Daily and the unit
 * types format values. A language choice reaches the context's locale through LocaleHelper.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings

import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.appearance.Language
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.DistanceUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PrecipitationUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PressureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LocaleHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.AppSettings

/**
 * Both tests expect defaults at their start, which depends on the Robolectric runner giving each
 * test a fresh application and preferences.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    /**
     * Taken once per instance, and JUnit creates a new instance for each test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Only tempMax and rain vary. The other arguments stay fixed and are not asserted.
     */
    private fun daily(tempMax: Double, rain: Double) = Daily(
        0, 1L, 0L, 52.5, 13.4, 0, 800, true, 10.0, 18.0, tempMax, 18.0, 0.2, rain, null, 3.0, 800, "clear"
    )

    @Test
    fun unitsPersistAndConvertWhatTheModelsShow() {
        // Defaults: metric units, as the API delivers them.
        assertEquals("20°C", daily(20.0, 2.0).getTempMaxWithUnits(context))
        assertEquals("2 mm", daily(20.0, 2.0).getPrecipitationRainInUnits(context))

        // Five different accessors are used, and the stored map below shows they all write the
        // same app_settings preferences.
        AppSettings.getInstance(context).temperatureUnit = TemperatureUnit.F
        AppSettings.get(context).setPrecipitationUnit(PrecipitationUnit.IN)
        AppSettings.getSettings(context).speedUnit = SpeedUnit.MPH
        AppSettings.settingsFor(context).distanceUnit = DistanceUnit.MI
        AppSettings.getAppSettings(context).pressureUnit = PressureUnit.INHG

        // Stored as the units' ids, so they outlive this instance.
        val stored = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).all
        // The keys are listed in the same order as the setters above, so each expected id lines up
        // with its unit.
        assertEquals(listOf("f", "in", "mph", "mi", "inhg"),
            listOf("temperature_unit", "precipitation_unit", "speed_unit", "distance_unit", "pressure_unit").map { stored[it] })

        val settings = AppSettings.getInstance(context)
        // Worked example: 20 °C × 9/5 + 32 = 68 °F, and 25.4 mm of rain is exactly one inch.
        assertEquals("68°F", daily(20.0, 25.4).getTempMaxWithUnits(context))
        // −40 reads the same on both scales, so a dropped sign or a wrong offset would show here.
        assertEquals("-40°F", daily(-40.0, 0.0).getTempMaxWithUnits(context))
        assertEquals("1 in", daily(20.0, 25.4).getPrecipitationRainInUnits(context))
        // Worked example: 10 m/s × 2.23694 ≈ 22.37 mph, printed to two decimals.
        assertEquals("22.37 mph", settings.windSpeedUnit.getSpeedText(context, 10f))
        // Worked example: 10000 m ≈ 6.21 mi.
        assertEquals("6.21 mi", settings.visibilityUnit.getDistanceText(context, 10000))
        // Worked example: 1013.25 hPa ÷ 33.8639 ≈ 29.92 inHg, checked within 0.01.
        assertEquals(29.92f, settings.pressureUnit.getPressure(1013.25f), 0.01f)
    }

    @Test
    fun languageChangeSwitchesTheLocaleAndTheApiLanguage() {
        val settings = AppSettings.getInstance(context)
        assertEquals(Language.FOLLOW_SYSTEM, settings.language)

        // Storing the language does not touch the configuration. setLocale then applies the stored
        // choice to the context's resources.
        settings.setLanguage(Language.PORTUGUESE_BR)
        LocaleHelper.setLocale(context)

        // The locale carries the BCP 47 tag with a hyphen, while the stored language code is lower
        // case with an underscore.
        assertEquals("pt-BR", context.resources.configuration.locales[0].toLanguageTag())
        assertEquals("pt_br", AppSettings.getInstance(context).language.code)
        assertEquals("Portuguese (Brazil)", settings.language.getLanguageName(context))
    }
}
