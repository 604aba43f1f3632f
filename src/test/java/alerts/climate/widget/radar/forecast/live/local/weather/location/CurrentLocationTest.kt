/*
 * Places the device in London through Robolectric's LocationManager shadow, with fused location
 * and the geocoder replaced by ShadowLocationServices and ShadowPlaceGeocoder. The helpers
 * imported from Places start the app, save places, give app and dao, and run the shared wait loop.
 * One test follows search's "use my location" to the home consent dialog. Once the user accepts,
 * the resolved place is stored as location 1 with its weather. The other test calls
 * LocationUpdater directly with saved places and checks that the fix takes place 1 and that every
 * place's weather is refreshed.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.location

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.app
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.dao
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.runUntil
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.ManageActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.SearchActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.LocationUpdater
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import location.ShadowLocationServices
import location.ShadowPlaceGeocoder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The user's own place: fused location → Android's geocoder → location 1, and its weather. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowPlaceGeocoder::class], instrumentedPackages = ["com.google.android.gms.location"])
class CurrentLocationTest {
    /**
     * Runs before each test, so every test starts with a fresh app, fine-location permission and a
     * GPS fix at 51.51, -0.13.
     */
    @Before
    fun deviceInLondon() {
        Places.startApp()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        // simulateLocation only reaches an enabled provider, so GPS is switched on first.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.51; longitude = -0.13; time = System.currentTimeMillis()
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun useMyLocation_homeAsksConsent_thenShowsThePlaceFound() {
        // search's "use my location", reached from manage's "add"
        val manage = Robolectric.buildActivity(ManageActivity::class.java, Intent(app, ManageActivity::class.java)).setup().get()
        // "Add" on manage starts search, and search is built from the very intent that was queued.
        manage.findViewById<View>(R.id.actionButton).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // "Use my location" starts home with location uid 1 rather than resolving a place itself.
        search.findViewById<View>(R.id.btn_use_my_location).performClick()
        val homeIntent = shadowOf(app).nextStartedActivity
        assertEquals(1L, homeIntent.getLongExtra("EXTRA_LOCATION_UID", -1))

        // no place saved yet: home asks for consent, the user accepts (the permission is granted)
        Robolectric.buildActivity(MainActivity::class.java, homeIntent).setup()
        // The consent dialog is the only AlertDialog shown; null until home shows it.
        val consent = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().singleOrNull() }
        runUntil { consent() != null }
        // Checks the message text to make sure it is the consent dialog and not another alert.
        assertEquals(app.getString(R.string.consent_message), consent()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        consent()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting starts the location lookup; a stored place marks its end.
        runUntil { dao.getLocationList().isNotEmpty() }
        val here = dao.getLocationList().single()
        // The geocoder turned the London fix into the name and country, stored as the current
        // place with uid 1.
        assertEquals(listOf(1L, "London", "United Kingdom", true), listOf(here.uid, here.name, here.country, here.isCurrent))
        // home's repository fetches its weather
        runUntil { dao.getCurrentWeather(1L) != null }
    }

    @Test
    fun locationUpdater_storesTheFixAsPlace1_andRefreshesEveryPlace() {
        // Two places are saved before the update, so "refreshes every place" has more than one
        // place to refresh.
        Places.save(Triple("Paris", 48.86, 2.35), Triple("Berlin", 52.52, 13.40))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A callback that overrides nothing: the test checks the stored results, not the
        // callbacks.
        LocationUpdater.requestLocation(activity, object : LocationUpdater.LocationCallback {})
        // Waits until place 1 is London and both stored places have current weather.
        runUntil { dao.getLocationList().first().name == "London" && (1L..2L).all { dao.getCurrentWeather(it) != null } }
        // Two places remain, London first and Paris gone: the fix overwrote place 1 instead of
        // adding a row.
        assertEquals(listOf("London", "Berlin"), dao.getLocationList().map { it.name })
    }

    companion object {
        /**
         * Starts the local servers that Places provides, once for the class.
         */
        @BeforeClass @JvmStatic fun servers() = Places.startServers()
        @AfterClass @JvmStatic fun stopServers() = Places.stopServers()
    }
}
