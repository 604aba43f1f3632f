/*
 * Exercises SettingsActivity in its general and unit modes by clicking its views as a user would.
 * It then checks the stored AppSettings, the on-screen texts, dialogs, toasts, started activities
 * and started services. The unit screen is built from the intent the general screen starts, so the
 * action on that intent decides the mode. Taps go through tap, which first moves the main looper
 * clock past the rows' one-second tap filter, then clicks and idles so dialogs and posted work
 * finish before any assertion. A WeatherApiServer is created once per class after the app's server
 * addresses are closed, and Koin is stopped after each test.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.background.polling.basic.AwakeForegroundUpdateService
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.appearance.Language
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.DistanceUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PrecipitationUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PressureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.daily.NewDailyWeatherActivity
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import app.ui.binding.DetailRowsBinding2
import kotlin.math.roundToInt
import alerts.climate.widget.radar.forecast.live.local.weather.settings.activity.SettingsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.AppSettings
import weatherapi.WeatherApiServer
import java.io.File
import java.time.Duration

/** Settings and unit settings as the user changes them, and what the other screens show after. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * AppSettings.getInstance is read on every access, so assertions see the values the screen has
     * just stored.
     */
    private val settings get() = AppSettings.getInstance(app)

    @After
    fun tearDown() = stopKoin()

    /** SettingsActivity as NavigationHelper.openSettings / openUnitSettings start it. */
    private fun open(intent: Intent = Intent(app, SettingsActivity::class.java)): AppCompatActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()

    /**
     * Runs everything that is due on the main looper now, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user's tap: the rows drop taps within a second of the last one (ViewExt). */
    private fun tap(activity: Activity, id: Int) {
        // 1100 ms is just past the one-second window, so a tap soon after the previous one is not
        // dropped. The paused looper's clock is advanced instead of sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * single fails if no dialog fragment, or more than one, is showing. requireView fails if the
     * fragment has no view yet, which is why callers idle after clicking a row.
     */
    private fun shownDialog(activity: AppCompatActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun png(activity: Activity, name: String) {
        activity.window.decorView.jumpDrawablesToCurrentState()   // radio buttons' animations end
        // The NATIVE graphics mode set on the class is what lets the decor view render into a real
        // bitmap. The file goes to target/screens for inspection, and a positive width shows
        // something was drawn.
        val bmp = TestUtil.screenshot(activity.window.decorView, File("target/screens/$name.png"))
        assertTrue(bmp.width > 0)
    }

    @Test
    fun unitsPickedInUnitSettings_showInTheRowsAndConvertedOnHome() {
        // Unit settings are reached through the general screen: its unit row starts a
        // SettingsActivity intent whose action is SHOW_UNIT.
        val general = open()
        tap(general, R.id.viewUnitSettings)
        val unitIntent = shadowOf(general).nextStartedActivity
        assertEquals("SHOW_UNIT", unitIntent.action)
        // A second SettingsActivity built from that intent is the unit screen, which is checked by
        // its title.
        val units = open(unitIntent)
        assertEquals(app.getString(R.string.md_title_unit), text(units, R.id.title))

        // Temperature is a radio group on the screen itself, so no dialog is involved and the
        // check is immediate.
        units.findViewById<View>(R.id.rbF).performClick()
        assertEquals(R.id.rbF, units.findViewById<RadioGroup>(R.id.rgTemperatureType).checkedRadioButtonId)
        // each row opens its dialog; a pick stores the unit, closes the dialog and shows in the row
        listOf(
            Triple(R.id.cvWindSpeed, R.id.rb4, R.id.tvWindSpeedValue),        // mph
            Triple(R.id.cvPressure, R.id.rb6, R.id.tvPressureValue),          // inHg
            Triple(R.id.cvPrecipitation, R.id.rb2, R.id.tvPrecipitationValue), // in
            Triple(R.id.cvVisibility, R.id.rb3, R.id.tvVisibilityValue),      // mi
        ).forEach { (row, pick, value) ->
            units.findViewById<View>(row).performClick()
            // This idle lets the dialog fragment be committed and create its view before
            // shownDialog looks it up.
            idle()
            shownDialog(units).findViewById<View>(pick).performClick()
            idle()
            // Asserting that none remain, rather than that one is hidden, shows the pick dismissed
            // the dialog fragment.
            assertTrue(units.supportFragmentManager.fragments.none { it is DialogFragment })
        }
        assertEquals(TemperatureUnit.F, settings.temperatureUnit)
        assertEquals(SpeedUnit.MPH, settings.speedUnit)
        assertEquals(PressureUnit.INHG, settings.pressureUnit)
        assertEquals(PrecipitationUnit.IN, settings.precipitationUnit)
        assertEquals(DistanceUnit.MI, settings.distanceUnit)
        // The row texts are the unit labels, in the same order as the rows in the list above.
        assertEquals(listOf("mph", "inHg", "in", "mi"), listOf(R.id.tvWindSpeedValue, R.id.tvPressureValue,
            R.id.tvPrecipitationValue, R.id.tvVisibilityValue).map { text(units, it) })
        png(units, "unit-settings")

        // afterwards the 16-day screen shows the days the server gave (in °C) in °F
        val lisbon = LocationModel(1L, "PT", "Lisbon", 38.72, -9.14, true, "", System.currentTimeMillis())
        val dao = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()
        dao.insertLocation(lisbon)
        var done = false
        // Either success callback ends the wait. If neither is called, the wait below stops at its
        // 20000 limit.
        Repository(app, lisbon).request16DaysWeatherForecast(app, object : Repository.OnRequestWeatherListener {
            override fun requestWeatherSuccess() { done = true }
            override fun requestMainWeatherSuccess(weatherNew: WeatherNew?, isLocationChanged: Boolean) { done = true }
        })
        TestUtil.idleUntil(20000) { done }
        // days and cityId select the 16-day list for the location inserted above.
        val intent = Intent(app, NewDailyWeatherActivity::class.java).putExtra("days", 16).putExtra("cityId", 1L)
        val list = Robolectric.buildActivity(NewDailyWeatherActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.listRecyclerView)
        // The list binds asynchronously, so its first row must exist before its text is read.
        TestUtil.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The stored value is Celsius, and toInt truncates it. Worked example: a stored 20.7 gives
        // 20, and 20 * 9 / 5.0 + 32 = 68.0, which rounds to 68, the text expected in the row.
        val celsius = dao.getDailyWeather(1L)[0].temp!!.toInt()
        assertEquals((celsius * 9 / 5.0 + 32).roundToInt().toString(),
            DetailRowsBinding2.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).summaryNight.text.toString())
    }

    @Test
    fun languagePicked_switchesTheLocaleAndReopensHome() {
        // The title confirms the general mode, and the language row starts on the follow-system
        // default.
        val screen = open()
        assertEquals(app.getString(R.string.title_settings), text(screen, R.id.title))
        assertEquals("Follow system", text(screen, R.id.tvLanguageDesc))
        png(screen, "settings")

        tap(screen, R.id.viewLanguage)
        shownDialog(screen).findViewById<View>(R.id.rb10).performClick()   // German
        idle()

        assertEquals(Language.GERMAN, settings.language)
        assertEquals("German", text(screen, R.id.tvLanguageDesc))
        // The pick is applied to the application's configuration at once, not only stored.
        assertEquals("de", app.resources.configuration.locales[0].language)
        assertEquals(app.getString(R.string.settings_language_take_effect), ShadowToast.getTextOfLatestToast())
        // After the toast, the screen starts home and finishes itself.
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun timeFormatAndStatusBarNotification_afterTheLocationPermission() {
        val screen = open()
        // Each radio tap stores the time format at once, with no confirm step.
        tap(screen, R.id.rb24)
        assertFalse(settings.is12HourFormat)
        tap(screen, R.id.rb12)
        assertTrue(settings.is12HourFormat)
        // a switch's text says what the switch is set to, as the screen shows it when built again
        tap(screen, R.id.viewHideLockScreen)
        // One tap sets the lock-screen setting to true, and with it true the description shows the
        // settings_hide_in_lock_no string.
        assertTrue(settings.isHideLockScreen)
        assertEquals(app.getString(R.string.settings_hide_in_lock_no), text(screen, R.id.tvHideLockScreenDesc))

        // without location permission the switch asks first and stores nothing yet
        val notify = screen.findViewById<SwitchCompat>(R.id.switchSendNotification)
        // The notification switch starts off, and the first tap only opens an explanation dialog.
        assertFalse(notify.isChecked)
        tap(screen, R.id.viewSendNotification)
        assertFalse(settings.isNotificationsEnabled)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the dialog requests permissions, and the first one requested must be fine
        // location.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])

        // Robolectric does not answer the request by itself. The permission is granted to the app
        // and the activity's callback is called with every result granted, as the system would
        // after the user allows it.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        // Only after the grant is the setting stored, and the switch and its description follow
        // it.
        assertTrue(settings.isNotificationsEnabled)
        assertTrue(notify.isChecked)
        assertEquals(app.getString(R.string.settings_reminder_on), text(screen, R.id.tvSendNotificationDesc))
        // the ongoing notification's polling starts
        assertEquals(AwakeForegroundUpdateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    companion object {
        /**
         * Shared by all tests: created in servers and closed in stopServers.
         */
        private lateinit var weather: WeatherApiServer

        @BeforeClass
        @JvmStatic
        fun servers() {
            // The app's server addresses are closed before the local server is created.
            // pointProperties is then called on it, so it is set up before any test runs.
            TestUtil.closeServerUrls()
            weather = WeatherApiServer()
            weather.pointProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = weather.close()
    }
}
