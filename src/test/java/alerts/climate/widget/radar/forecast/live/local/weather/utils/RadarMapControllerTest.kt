/*
 * Runs RadarMapController on a real SupportMapFragment under Robolectric and reads back the tile
 * overlay the controller puts on the map. openMap sets the radar tile base URL through the
 * radar.tiles.url system property before the controller is built, so every asserted URL starts
 * from that base, and clearProperty removes the property again. Each test compares the most
 * recently requested tile's URL, or just its path, for the selected layer, the device locale or
 * the camera position after a search.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import location.ShadowPlaceGeocoder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlaceGeocoder::class])
class RadarMapControllerTest {

    private lateinit var controller: RadarMapController
    private lateinit var map: GoogleMap

    @Before
    fun openMap() {
        // Set before the controller exists, so any read of the tile base sees this address.
        System.setProperty("radar.tiles.url", "http://127.0.0.1:9/maps/2.0/weather/")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container gets the id fMap, which the fragment transaction below adds the map into.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fMap })
        val fragment = SupportMapFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.fMap, fragment).commitNow()
        controller = RadarMapController(activity, activity.supportFragmentManager)
        // getMapAsync delivers the map on the main looper; the idle that follows runs it, so map
        // is set before any test uses it.
        fragment.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clearProperty() {
        System.clearProperty("radar.tiles.url")
    }

    /**
     * single() fails if the controller added more than one overlay; the last tile in the list is
     * the most recent request.
     */
    private fun lastTileUrl() = map.tileOverlays.single().tiles.last().url.toString()

    @Test
    fun switchingTheLayerRequestsTilesOfThatLayerAndPalette() {
        // The default layer is TA2, and its first tile is 2/2/2; the palette and appid travel as
        // query parameters after the path.
        assertEquals(
            "http://127.0.0.1:9/maps/2.0/weather/TA2/2/2/2?palette=-40:7F25FB;-30:0B24FB;-20:1783FB;-10:48C0FC;" +
                "0:85FFFE;10:84FD31;20:FFFD38;30:FD8023;40:FC0D1B&appid=YOUR_OPENWEATHERMAP_APP_ID",
            lastTileUrl()
        )
        // Switching to the pressure layer changes both the layer code in the path (APM) and the
        // palette in the query.
        controller.setRadarLayer(RadarLayer.PRESSURE.id)
        assertEquals(
            "http://127.0.0.1:9/maps/2.0/weather/APM/2/2/2?palette=95000:3663F2;98000:689FE1;101000:B8FFC7;" +
                "104000:FC642D;107000:FF0000&appid=YOUR_OPENWEATHERMAP_APP_ID",
            lastTileUrl()
        )
    }

    @Test
    @Config(qualifiers = "ar")
    fun tileUrlsKeepLatinDigits_onAnArabicPhone() {
        // Under the ar qualifier, numbers formatted with the default locale could come out as
        // Arabic-Indic digits; the zoom and tile numbers in the path must stay ASCII.
        assertEquals("/maps/2.0/weather/TA2/2/2/2", java.net.URL(lastTileUrl()).path)
    }

    @Test
    fun aPlaceSearchMovesTheCameraThere() {
        // The geocoder is replaced by ShadowPlaceGeocoder through @Config, and the camera moves to
        // that shadow's answer for "paris" at zoom 10.
        controller.searchLocation("paris")
        assertEquals(LatLng(48.8566, 2.3522), map.cameraPosition.target)
        assertEquals(10f, map.cameraPosition.zoom)
        // At zoom 10 the grid is 1024 tiles wide: x = floor((2.3522 + 180) / 360 × 1024) =
        // floor(518.7) = 518, and the Web Mercator y for latitude 48.8566 comes to floor(352.4) =
        // 352.
        assertEquals("/maps/2.0/weather/TA2/10/518/352", java.net.URL(lastTileUrl()).path)
    }
}
