/*
 * Tests the widgets by placing them through the shadow AppWidgetManager, which inflates each
 * provider's RemoteViews, and then reading texts back from the inflated views. Weather comes from
 * StoredWeatherTest: refreshed stores the named places and their weather, and the expected strings
 * are computed from the dao's stored rows instead of being hard-coded. The first test sets units
 * before the refresh and waits for the widget update that follows it; the other tests place
 * widgets after the refresh and check them at once.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.StoredWeatherTest
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * The home-screen widgets, placed as a launcher places them: each shows the stored weather of the
 * current place (the multi-city one: of the first three places) in the chosen units, refreshed on
 * update and after a weather refresh; the refresh control opens the app, asking it to update.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest : StoredWeatherTest() {
    /**
     * A getter, so the shadow wraps the manager of the current test's Application.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * getViewFor returns the view the widget's RemoteViews were last applied to, so it reflects
     * the latest update.
     */
    private fun text(widget: Int, view: Int) = widgets.getViewFor(widget).findViewById<TextView>(view).text.toString()

    @Test
    fun currentWeatherWidgets_showTheRefreshedWeather_inTheChosenUnits() {
        // Stored before the refresh, so the update that the refresh triggers already uses °F and
        // mph.
        AppSettings.getInstance(app).temperatureUnit = TemperatureUnit.F
        AppSettings.getInstance(app).speedUnit = SpeedUnit.MPH
        // a device delivers WidgetUpdater's explicit broadcasts to the named provider only;
        // Robolectric also to every receiver whose filter has the action: keep the one placed
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is AppWidgetProvider && it !is ClockDayDetailsWidget }.forEach { app.unregisterReceiver(it) }
        // Placed before the refresh, so it shows the new values only once the refresh updates it.
        val details = widgets.createWidget(ClockDayDetailsWidget::class.java, R.layout.widget_day_details)

        refreshed("Lisbon")
        // Uid 1 is the first place refreshed; places get uids in the order given.
        val now = dao.getCurrentWeather(1L)!!
        // Truncates Celsius before converting and then rounds: 21.7 becomes 21, then 69.8, then
        // "70°".
        val f = { celsius: Double -> "${(celsius.toInt() * 9 / 5.0 + 32).roundToInt()}°" }
        // Waits up to 5 s for the update broadcast that follows the refresh.
        runFor(5000) { text(details, R.id.temperature) == f(now.temp!!) }
        assertEquals(f(now.temp!!), text(details, R.id.temperature))
        assertEquals("Feels like ${f(now.feelsLike)}", text(details, R.id.temp_feels_like))
        assertEquals("Min/Max ${f(now.tempMin!!)}/${f(now.tempMax!!)}", text(details, R.id.temp_min_max))
        // Wind is formatted by the unit's own getSpeedText, so the test does not depend on the
        // number format.
        assertEquals("Wind " + SpeedUnit.MPH.getSpeedText(app, now.windSpeed.toFloat()), text(details, R.id.wind))

        // placed after the refresh, each shows the stored weather at once
        val horizontal = widgets.createWidget(ClockDayHorizontalWidget::class.java, R.layout.widget_day_et_al)
        val vertical = widgets.createWidget(ClockDayVerticalWidget::class.java, R.layout.widget_day_vwrt)
        val day = widgets.createWidget(ClockDayWidget::class.java, R.layout.widget_day)
        assertEquals(f(now.temp!!), text(horizontal, R.id.temperature))
        // The vertical and day widgets both put the place name and temperature on two lines, with
        // the description and min/max below them.
        val lines = "Lisbon\n${f(now.temp!!)}" to "${now.description}\n${f(now.tempMin!!)}/${f(now.tempMax!!)}"
        assertEquals(lines, text(vertical, R.id.locationName) to text(vertical, R.id.temperature))
        assertEquals(lines, text(day, R.id.locationName_day) to text(day, R.id.description_day))
    }

    @Test
    fun weekWidgets_showTheComingDays_whenPlaced() {
        refreshed("Lisbon")
        val days = dao.getDailyWeather(1L)
        // Days show min/max truncated to whole degrees: 12.9 becomes "12°".
        val range = { i: Int -> "${days[i].tempMin!!.toInt()}°/${days[i].tempMax!!.toInt()}°" }
        // Stored times are in seconds; the dd.MM format uses the JVM's default time zone.
        val date = { i: Int -> SimpleDateFormat("dd.MM").format(Date(days[i].time!! * 1000L)) }

        val week = widgets.createWidget(WeekWidget::class.java, R.layout.widget_layout_week)
        // The week widget starts at index 1, skipping today, while the clock week widget shows
        // index 0 as today.
        assertEquals(range(1), text(week, R.id.week_temp_status_code_1_widget))
        assertEquals(range(5), text(week, R.id.week_temp_status_code_5_widget))
        assertEquals(date(1) to date(5), text(week, R.id.cake_status_code_1_widget) to text(week, R.id.cake_status_code_5_widget))

        val clockWeek = widgets.createWidget(ClockDayWeekWidget::class.java, R.layout.widget_day_week)
        assertEquals(range(0), text(clockWeek, R.id.tempMinMax_today_week))
        assertEquals(range(1) to range(5), text(clockWeek, R.id.tempMinMax_one) to text(clockWeek, R.id.tempMinMax_5))
        assertEquals(date(2), text(clockWeek, R.id.date_day_week_2))
    }

    @Test
    fun multiCity_showsTheFirstThreePlaces_andItsRefreshOpensTheApp() {
        // Four places are stored, so the widget must drop the fourth.
        refreshed("Lisbon", "Tokyo", "Paris", "Toronto")
        val city = widgets.createWidget(MultiCityWidget::class.java, R.layout.widget_multi_city_layout)

        assertEquals(listOf("Lisbon", "Tokyo", "Paris"),
            listOf(R.id.city_1_widget, R.id.city_2_widget, R.id.city_3_widget).map { text(city, it) })
        // Uid 2 is Tokyo, the second place refreshed.
        val tokyo = dao.getDailyWeather(2L)[0]
        assertEquals("${tokyo.tempMin!!.toInt()}°/${tokyo.tempMax!!.toInt()}°", text(city, R.id.temp_status_code_2_widget))

        // performClick fires the refresh control's pending intent, which starts the app.
        widgets.getViewFor(city).findViewById<android.view.View>(R.id.cake_status_refresh_widget).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("alerts.climate.widget.radar.forecast.live.local.weatherINTENT_UPDATE_WEATHER", false))
    }
}
