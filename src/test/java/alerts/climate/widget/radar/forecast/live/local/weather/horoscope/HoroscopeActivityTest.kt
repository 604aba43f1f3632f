/*
 * Opens the horoscope screen for Leo against a local HoroscopeServer and reads the pages of its
 * ViewPager2 through the pager's inner RecyclerView. The server's request log is cleared before
 * each test, so request counts show what each open fetched. runUntil advances the main looper in
 * steps, and sleeps between them so that background loads can post back. The tests check the four
 * period pages, the count of server calls before and after a reopen, picking a sign from the
 * header, and the premium gate on the notification switch.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscope

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.HoroscopeActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaywallActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ZodiacPickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import servers.HoroscopeServer
import java.io.File
import java.time.Duration

/** The horoscope screen: a sign's four periods from the horoscope server, the Room cache, another sign, the notification switch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HoroscopeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reassigned when a test reopens the screen, so page lookups read the newest activity.
     */
    private lateinit var screen: HoroscopeActivity

    @Before
    fun open() {
        // The sign is set before the screen opens, because the screen loads the current sign's
        // periods on start.
        Zodiac.setCurrent(app, Zodiac.LEO)
        // Clearing the log makes the count of four below refer to this open only.
        server.requests.clear()
        screen = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        // More than two texts on the first page means its prediction has arrived, not just the
        // header.
        runUntil { pageTexts(0).size > 2 }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs at most 200 rounds. Each advances the looper clock 100 ms and then sleeps 10 ms of real
     * time, so the wait gives up after about 20 s of looper time.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private val pager get() = screen.findViewById<ViewPager2>(R.id.tabPager)
    /**
     * ViewPager2 keeps its pages in a RecyclerView at child 0. A page not yet laid out gives null.
     */
    private fun page(position: Int): View? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
    /**
     * An unbound page yields an empty list, so waits keep polling instead of failing.
     */
    private fun pageTexts(position: Int) = page(position)?.let { TestUtil.visibleTexts(it) }.orEmpty()

    @Test
    fun aSignsPeriods_comeFromTheServer_andThenFromTheCache() {
        // the day page: the sign, then today's personal prediction that the server composed for it
        assertEquals(4, pager.adapter!!.itemCount)
        val day = pageTexts(0)
        assertTrue(day.toString(), day.contains("Leo"))
        assertTrue(day.toString(), day.any { it.startsWith("Leo, day ") })
        // The first open makes one request per period, four in all.
        assertEquals(4, server.requests.size)
        // Every request path ends in the same /5 segment.
        assertTrue(server.requests.toString(), server.requests.all { it.endsWith("/5") })
        // Writes a screenshot of the screen; the NATIVE graphics mode lets it draw real pixels.
        TestUtil.screenshot(screen.window.decorView, File("target/screens/horoscope.png"))

        // the week tab shows the week's own text
        pager.currentItem = 1
        // The week page binds only once it is selected, so the test waits for its own text.
        runUntil { pageTexts(1).any { it.startsWith("Leo, week ") } }

        // opened again, the screen is served from the Room cache
        screen = Robolectric.buildActivity(HoroscopeActivity::class.java).setup().get()
        // The reopened screen shows the day text without any new server request.
        runUntil { pageTexts(0).any { it.startsWith("Leo, day ") } }
        // Still four requests: the reopen was served from the Room cache.
        assertEquals(4, server.requests.size)
    }

    @Test
    fun anotherSign_isPickedFromTheHeader() {
        // The first page is itself a list whose position 0 is the header with the sign button.
        val header = (page(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        header.findViewById<View>(R.id.btn_select_zodiac).performClick()
        val picker = ShadowDialog.getLatestDialog() as ZodiacPickerDialog
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates view holders only after measure and layout; without them, the
        // lookup below would return null.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
        // Uses the enum ordinal as the grid position, so the grid lists signs in enum order.
        grid.findViewHolderForAdapterPosition(Zodiac.PISCES.ordinal)!!.itemView.performClick()
        runUntil { pageTexts(0).any { it.startsWith("Pisces, day ") } }
        // The pick is saved as the current sign, not only shown.
        assertEquals(Zodiac.PISCES, Zodiac.getCurrent(app))
    }

    @Test
    fun notifications_needPremium_soAFreeUserGetsThePaywallAndTheSwitchStaysOff() {
        val toggle = screen.findViewById<SwitchCompat>(R.id.moreSwitch)
        assertFalse(toggle.isChecked)
        // A free user's tap opens an offer dialog instead of turning notifications on.
        toggle.performClick()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        // Accepting the offer leads to the paywall.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaywallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The switch stays off after the paywall opens, because no purchase was made.
        assertFalse(toggle.isChecked)
    }

    companion object {
        private lateinit var server: HoroscopeServer

        @BeforeClass
        @JvmStatic
        fun servers() {
            TestUtil.closeServerUrls()
            server = HoroscopeServer()
            // Points the horoscope.api.url property at this server before any screen opens.
            System.setProperty("horoscope.api.url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = server.close()
    }
}
