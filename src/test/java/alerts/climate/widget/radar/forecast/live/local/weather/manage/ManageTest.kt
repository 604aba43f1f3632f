/*
 * Opens the manage screen under Robolectric with two saved places and checks its rows of titles
 * and temperatures, deleting and choosing a place, and the premium paywall with its sale offer and
 * the result returned on back. App start, saving places, the DAO, waiting and the servers all come
 * from the shared Places helper. Before each test the app is started, the places are saved, and
 * only then is the activity built, so its first load sees them. rows rebinds the list's current
 * child views on every read, so it reflects whatever the list has laid out at that moment.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.manage

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.app
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.dao
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.runUntil
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.ManageActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaywallActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.SaleDialog
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainCardBinding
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.AppSettings

/** Manage: the saved places with their weather, delete one, choose one, the premium offer, back. */
@RunWith(RobolectricTestRunner::class)
class ManageTest {
    private lateinit var manage: ManageActivity
    /**
     * Only laid-out children are bound, so the count is what is on screen, not the adapter's item
     * count.
     */
    private val rows get() = manage.findViewById<RecyclerView>(R.id.contentView).let { list ->
        (0 until list.childCount).map { MainCardBinding.bind(list.getChildAt(it)) }
    }

    /** As home's title does it: NavigationHelper.openManage. */
    @Before
    fun open() {
        Places.startApp()
        Places.save(Triple("Lisbon", 38.72, -9.14), Triple("Oslo", 59.91, 10.75))
        // Built with an explicit intent, so it starts with no extras.
        manage = Robolectric.buildActivity(ManageActivity::class.java, Intent(app, ManageActivity::class.java)).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Both places show weather. Deleting Oslo leaves Lisbon showing weather, and tapping Lisbon
     * opens home on uid 1 and finishes manage.
     */
    @Test
    fun savedPlacesWithWeather_deleteOne_chooseOne() {
        // Waits until both rows have a non-empty subtitle, which is when their weather has loaded.
        runUntil { rows.size == 2 && rows.all { it.subtitleLabel.text.isNotEmpty() } }
        assertEquals(listOf("Lisbon", "Oslo"), rows.map { it.titleLabel.text.toString() })
        // The expected subtitle follows the unit setting currently in force and Oslo's stored
        // temperature (uid 2), truncated by toInt.
        val unit = AppSettings.getInstance(app).temperatureUnit
        assertEquals(unit.getShortTemperatureText(app, dao.getCurrentWeather(2L)!!.temp!!.toInt()), rows[1].subtitleLabel.text.toString())

        // The row's second image is its delete control.
        rows[1].imageViewTwo.performClick()
        assertEquals(app.getString(R.string.text_location_removed), ShadowToast.getTextOfLatestToast())
        // the place left keeps showing its weather once the list comes back from the store
        runUntil { rows.size == 1 && rows[0].subtitleLabel.text.isNotEmpty() }
        assertEquals(listOf("Lisbon"), dao.getLocationList().map { it.name })

        // a tap chooses the place: home opens on it (after an ad, when one is due)
        rows[0].root.performClick()
        val home = Places.nextScreen()
        // The choice is passed as EXTRA_LOCATION_UID; -1 is only the default when it is missing.
        assertEquals(1L, home.getLongExtra("EXTRA_LOCATION_UID", -1))
        assertTrue(manage.isFinishing)
    }

    /**
     * Leaving the paywall with RESULT_CANCELED brings up SaleDialog. The back control then
     * finishes manage with result code 10.
     */
    @Test
    fun premiumLeftUnpaid_offersTheSale_andBackReturnsCode10() {
        (manage.findViewById<ViewGroup>(R.id.premiumButton).getChildAt(0)).performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, paywall.component!!.className)
        // Delivers the paywall's result to manage as if the user had backed out unpaid.
        shadowOf(manage).receiveResult(paywall, Activity.RESULT_CANCELED, null)
        assertTrue(ShadowDialog.getLatestDialog() is SaleDialog)
        // The dialog is dismissed so it does not get in the way of the background tap.
        ShadowDialog.getLatestDialog().dismiss()

        manage.findViewById<View>(R.id.background_image).performClick()
        runUntil { manage.isFinishing }
        assertEquals(10, shadowOf(manage).resultCode)
    }

    companion object {
        /**
         * Places starts and stops the servers once for the whole class.
         */
        @BeforeClass @JvmStatic fun servers() = Places.startServers()
        @AfterClass @JvmStatic fun stopServers() = Places.stopServers()
    }
}
