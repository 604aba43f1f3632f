/*
 * Tests the radar screen under Robolectric with native graphics and with shadowed geocoding and
 * location services. Before each test the server URLs are closed, the tile URL property is set to
 * a loopback base, the activity is set up, and the test waits for the map and its tile overlay.
 * The tests then treat the last requested tile URL and the legend texts as the screen's state. The
 * helpers advance the main looper in 100 ms steps of app time, and where an interstitial gates a
 * layer switch, they close it as a user would.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.radar

import alerts.climate.widget.radar.forecast.live.local.weather.AdManager
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.RadarActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaywallActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.SaleDialog
import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.model.LoadState
import location.ShadowLocationServices
import location.ShadowPlaceGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import java.io.File
import java.time.Duration

/** The radar screen: the map with the chosen layer's tiles and legend, place search, locate-me, premium. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowPlaceGeocoder::class, ShadowLocationServices::class],
    instrumentedPackages = ["com.google.android.gms.location"]
)
/**
 * Native graphics makes the screenshot in the first test render real pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RadarActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var radar: RadarActivity
    private lateinit var map: GoogleMap

    @Before
    fun open() {
        TestUtil.closeServerUrls()
        System.setProperty("radar.tiles.url", "http://127.0.0.1:9/maps/2.0/weather/")
        // setup() runs the activity through resume, so the map fragment is attached before
        // getMapAsync.
        radar = Robolectric.buildActivity(RadarActivity::class.java).setup().get()
        (radar.supportFragmentManager.findFragmentById(R.id.fMap) as SupportMapFragment).getMapAsync { map = it }
        // map is assigned only in the async callback, so the wait needs both that and a tile
        // overlay, which the tests read at once.
        TestUtil.idleUntil { ::map.isInitialized && map.tileOverlays.isNotEmpty() }
    }

    @After
    fun tearDown() {
        System.clearProperty("radar.tiles.url")
        // Stops Koin so the next test's Application can start it again; Koin refuses a second
        // start in the same process.
        stopKoin()
    }

    /**
     * Expects exactly one overlay and reads the URL of the last tile it requested, so a layer
     * switch shows up as soon as a new tile is fetched.
     */
    private fun tileUrl() = map.tileOverlays.single().tiles.last().url.toString()
    private fun legend() = TestUtil.visibleTexts(radar.findViewById(R.id.palette_view))
    private fun click(id: Int) = radar.findViewById<android.view.View>(id).performClick()

    /** Lets app time pass (100 ms steps) until [done]. */
    private fun runUntil(done: () -> Boolean) {
        // At most 300 steps of 100 ms, about 30 s of app time; the 10 ms real sleep gives
        // background threads time to post their results.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Waits for [done]; a full-screen ad on the way is closed as a user would. */
    private fun passAds(done: () -> Boolean) {
        // Peeks without consuming, so an unrelated started activity stays queued.
        val adShown = { shadowOf(app).peekNextStartedActivity()?.component?.className == AdActivity::class.java.name }
        runUntil { done() || adShown() }
        // When done comes first, no ad is consumed; otherwise the ad is taken off the queue,
        // closed, and the wait resumes.
        if (done()) return
        TestUtil.closeAd(shadowOf(app).nextStartedActivity)
        runUntil(done)
    }

    @Test
    fun opensOnClouds_andAPickedLayerSwitchesTilesAndLegend() {
        // The default layer's tile is fetched from the configured loopback base with a palette
        // query.
        assertTrue(tileUrl(), tileUrl().startsWith("http://127.0.0.1:9/maps/2.0/weather/CL/2/2/2?palette=0:8E8E8E;25:727272;"))
        TestUtil.idleUntil { legend().isNotEmpty() }
        assertEquals("Clouds, %", legend().first())
        assertEquals("Clouds", radar.findViewById<TextView>(R.id.text_spinner_selected).text.toString())
        TestUtil.screenshot(radar.window.decorView, File("target/screens/radar.png"))

        // the ads that gate the switch, as the splash screen starts them
        AdManager(app).initAds()
        // A null status also ends this wait, because only PROGRESS keeps it going.
        runUntil { SupremoAdFacade.statusLiveData.value != LoadState.PROGRESS }
        click(R.id.spinner_item)
        click(R.id.text_spinner_temperature)
        // The temperature pick may show an ad first, so the switch is awaited through passAds.
        passAds { tileUrl().contains("/TA2/") }
        assertTrue(tileUrl(), tileUrl().contains("?palette=-40:7F25FB;"))
        assertEquals("Temperature", radar.findViewById<TextView>(R.id.text_spinner_selected).text.toString())
        // the legend in the unit chosen in settings (°C by default)
        TestUtil.idleUntil { legend().firstOrNull()?.startsWith("Temperature") == true }
        assertEquals("Temperature, °C", legend().first())
        // The first row under the title starts at -40, the same value as the first stop in the
        // tile's palette.
        assertTrue(legend().toString(), legend()[1].startsWith("-40"))
    }

    @Test
    fun aSearchedPlaceMovesTheCamera() {
        click(R.id.btn_search)
        val field = radar.findViewById<EditText>(R.id.edit_search)
        field.setText("London")
        // The camera moves within this call, so it is checked without waiting; the coordinates
        // come from the geocoder shadow set in Config.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(LatLng(51.5074, -0.1278), map.cameraPosition.target)
    }

    @Test
    fun locateMe_asksForLocation_andAGrantMovesTheCameraToTheDevice() {
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.72; longitude = -9.14; time = System.currentTimeMillis() }
        // Gives the shadow LocationManager a fix for locate-me to find once access is granted.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(gps)
        click(R.id.cvCurrentLocation)
        val asked = shadowOf(radar as Activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // An IntArray of zeros means PERMISSION_GRANTED for every permission requested.
        radar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Waits, because the location is read and the camera is moved asynchronously after the
        // grant.
        TestUtil.idleUntil { map.cameraPosition.target == LatLng(38.72, -9.14) }
    }

    @Test
    fun premium_opensThePaywall_andACancelOffersTheSale() {
        // taps within a second of the last are dropped; a device has been up longer than that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (radar.findViewById<ViewGroup>(R.id.noAds).getChildAt(0)).performClick()
        // The paywall is started for a result, so a cancel can be delivered back to the radar
        // screen.
        val paywall = shadowOf(radar as Activity).nextStartedActivityForResult
        assertEquals(PaywallActivity::class.java.name, paywall.intent.component!!.className)
        shadowOf(radar as Activity).receiveResult(paywall.intent, Activity.RESULT_CANCELED, null)
        // A cancelled paywall leads to the sale dialog, which is shown asynchronously.
        TestUtil.idleUntil { ShadowDialog.getLatestDialog() is SaleDialog }
    }
}
