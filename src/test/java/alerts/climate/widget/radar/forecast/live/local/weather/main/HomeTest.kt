/*
 * Drives the home screen under Robolectric against a loopback weather server that is started once
 * for the class, checking the pages built for saved places, the consent prompt when there are
 * none, the offline connection dialog, the card and menu navigation, the popular-cities page and
 * the temperature unit. Places are written straight into the app's database with save before an
 * activity is built. Weather arrives asynchronously, so runFor pumps the main looper in steps
 * until a condition holds. opened drains started intents, closing any ad activity on the way, to
 * name the screen a tap led to. Koin's global context is stopped after every test so it does not
 * carry into the next one.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main

import alerts.climate.widget.radar.forecast.live.local.weather.AdManager
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.settings.activity.SettingsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback.ContactUsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.RateUsDialog
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.daily.NewDailyWeatherActivity
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.page.PopularLocationsAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.hourly.HourlyForecastActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.AirPollutionActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.HoroscopeActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.ManageActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.RadarActivity
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import org.robolectric.shadows.ShadowDialog
import weatherapi.WeatherApiServer
import java.time.Duration

/** The home screen: saved places with their weather, the consent when there is none, offline. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, not a stored value: each read fetches the Application Robolectric created for the
     * running test, so it never holds on to one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Koin keeps its context in a global that outlives the test's Application in this JVM, so it
     * is cleared after every test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The uids follow argument order starting at 1, so the first place passed is uid 1 and the
     * second uid 2. Tests rely on this when they read dao.getCurrentWeather(1L) or pass
     * EXTRA_LOCATION_UID 2L.
     */
    private fun save(vararg places: Triple<String, Double, Double>) {
        places.forEachIndexed { i, (name, lat, lon) ->
            val model = LocationModel(lat, lon)
            // The index is turned into a Long uid offset by one: index 0 gives 1, index 1 gives 2.
            model.uid = i + 1L
            model.name = name
            // Goes through the WeatherFlow singleton's database, the one the activity reads, so
            // the rows exist before home is built.
            WeatherFlow.getInstance()!!.getDatabase().getWeatherDao().insertLocation(model)
        }
    }

    /** Runs the main looper, 100 ms of app time a step, until [done] or [ms] of real time passed. */
    private fun runFor(ms: Long, done: () -> Boolean = { false }) {
        // The limit is wall-clock time, not the looper's clock, because the server and database
        // threads run in real time however far the looper is advanced.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Each step moves the paused main looper's clock 100 ms forward and runs what became
            // due, so delayed posts fire in app time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked after every step, so the wait ends as soon as the condition holds. With the
            // default condition it always runs the full ms. On timeout it just returns and leaves
            // the caller's assertion to fail.
            if (done()) return
            // The short real sleep gives background threads time to deliver results between looper
            // steps.
            Thread.sleep(20)
        }
    }

    /**
     * Two saved places: a plain start shows uid 1 (Lisbon), and a start with EXTRA_LOCATION_UID 2
     * shows Oslo. Each start also checks the header temperature against the stored weather and
     * expects two indicator dots.
     */
    @Test
    fun savedPlaces_homeOpensOnTheFirstOrTheChosenOne_withTheServersWeather() {
        val places = listOf(Triple("Lisbon", 38.72, -9.14), Triple("Oslo", 59.91, 10.75))
        save(*places.toTypedArray())
        // The same DAO the app writes to, read later to compare the screen with the stored
        // weather.
        val dao = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()
        /** Starts home with [intent] and returns the place whose page it shows. */
        fun shown(intent: Intent): String {
            // setup() takes the activity through create, start, resume and visible before the test
            // inspects it.
            val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // ViewPager2 holds its pages in an inner RecyclerView, its child 0. The current page
            // is found through that list's view holder at currentItem.
            val pager = home.findViewById<ViewPager2>(R.id.viewPager)
            // Kept as a lambda so each call looks the page up again; it is null until the page is
            // laid out.
            val page = {
                (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
            }
            // Yields an empty string while the page or its view is missing, so the wait below can
            // poll it without failing.
            val temp = { page()?.findViewById<TextView>(R.id.tvTemp)?.text?.toString().orEmpty() }
            // Waits for both places' current weather, not just the header, because the assertion
            // below reads the stored weather of whichever place is shown.
            runFor(20000) { temp().isNotEmpty() && dao.getCurrentWeather(1L) != null && dao.getCurrentWeather(2L) != null }

            // the title names the place on show; its header shows what the data layer stored from
            // the server's answer (in °C, the default unit)
            val texts = TestUtil.visibleTexts(home.window.decorView)
            // Finds the place on show by a visible text starting with its name and a comma:
            // "Lisbon, …" gives index 0, and no match gives -1.
            val shown = places.indexOfFirst { place -> texts.any { it.startsWith(place.first + ",") } }
            // The visible texts are the failure message, so a failure shows what was on screen.
            assertTrue(texts.toString(), shown >= 0)
            // shown + 1 turns the list index into the uid save gave it. The stored temperature is
            // truncated by toInt, so 18.7 must show as "18".
            assertEquals(dao.getCurrentWeather(shown + 1L)!!.temp!!.toInt().toString(), temp())
            // one indicator dot per saved place
            assertEquals(2, home.findViewById<RecyclerView>(R.id.locationsIndicator).adapter!!.itemCount)
            return places[shown].first
        }
        // With no extra, home opens on the first saved place.
        assertEquals("Lisbon", shown(Intent(app, MainActivity::class.java)))
        // a place tapped on the manage screen comes as its uid
        assertEquals("Oslo", shown(Intent(app, MainActivity::class.java).putExtra("EXTRA_LOCATION_UID", 2L)))
    }

    /**
     * With an empty database, home shows a consent dialog whose decline finishes the activity and
     * stores the refusal.
     */
    @Test
    fun noPlace_asksForConsent_andADeclineClosesHome() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog is shown asynchronously after start, so the test polls until the latest
        // dialog is an AlertDialog.
        runFor(3000) { ShadowDialog.getLatestDialog() is AlertDialog }
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.consent_message),
            consent.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The negative button is the decline.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the handlers the click queued on the main looper before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isFinishing)
        // The refusal is stored under "declined" in the "consent" preferences; false is the
        // default read when it was never written.
        assertTrue(app.getSharedPreferences("consent", Context.MODE_PRIVATE).getBoolean("declined", false))
    }

    /**
     * With no active network, the first home start shows ConnectionDialog and clears the
     * first-launch flag.
     */
    @Test
    fun offline_showsTheConnectionDialogOnlyTheFirstTime() {
        save(Triple("Lisbon", 38.72, -9.14))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With null active network info, ConnectivityManager reports no connection for the rest of
        // the test.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The flag starts out true, before any home has been shown.
        assertTrue(LoadingIndicator(app).firstLaunchConnectionDialog)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        runFor(3000) { ShadowDialog.getLatestDialog() is ConnectionDialog }
        assertTrue(ShadowDialog.getLatestDialog() is ConnectionDialog)
        // later losses of the connection get a snackbar instead
        assertFalse(LoadingIndicator(app).firstLaunchConnectionDialog)
    }

    /**
     * Offline home shows the connection dialog. Its try again hides the pages, and a connectivity
     * check after the network returns shows them again.
     */
    @Test
    fun backOnline_afterTheConnectionDialogsTryAgain_showsThePlaceAgain() {
        save(Triple("Lisbon", 38.72, -9.14))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so that it can be restored later.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        // Searches all shown dialogs rather than the latest one, so a dialog opened afterwards
        // does not hide it.
        val dialog = { ShadowDialog.getShownDialogs().firstOrNull { it is ConnectionDialog } }
        // Waits for both the dialog and the pager's adapter, since the pages must exist before
        // hiding them can be checked.
        runFor(20000) { dialog() != null && pager.adapter != null }
        runFor(1000) // both of the repository's first emissions built the pages
        // try again hides the pages while offline
        dialog()!!.findViewById<View>(R.id.dialogTryAgain).performClick()
        // Runs the click's queued work before visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pager.isShown)

        // Restores the saved network info, so connectivity is reported again.
        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Called directly to make home check the connection now, without waiting for its own
        // check.
        home.startCheckingInternet()
        runFor(3000) { pager.isShown }
        assertTrue(pager.isShown)
    }

    /**
     * Each card control on the saved place's page, and the title, opens its screen, with any
     * interstitial closed on the way.
     */
    @Test
    fun cardTaps_openTheOtherScreens() {
        AdManager(app).initAds() // as the splash does
        save(Triple("Lisbon", 38.72, -9.14))
        // There is one saved place, so uid 1 is the page home opens on.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        // Returns the inner card list of the current page, looked up again on each call because
        // pages and rows are rebuilt.
        val cards = {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
                ?.itemView?.findViewById<RecyclerView>(R.id.recycler_view)
        }
        // one saved place: home opens on its page, not on the popular cities beside it
        runFor(20000) { cards()?.findViewById<TextView>(R.id.tvTemp)?.text?.isNotEmpty() == true }
        // Confirms that the saved place's page is on show, not the popular cities.
        assertTrue(TestUtil.visibleTexts(home.window.decorView).any { it.startsWith("Lisbon,") })

        /** Taps the view [id] (scrolling the cards to it) and returns the screen that opens. */
        fun tap(id: Int): String? {
            // Fails with a null error if the card list is not there.
            val list = cards()!!
            // Scrolls through positions in order until a row contains the id. Rows are recycled,
            // so the view is searched only after its row is scrolled in. If no row has it,
            // firstNotNullOf throws NoSuchElementException.
            val view = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
                list.scrollToPosition(i)
                // Lets the scroll lay out the row before its view holder is read.
                shadowOf(Looper.getMainLooper()).idle()
                list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(id)
            }
            view.performClick()
            return opened()
        }
        // Each tap returns the class name of the next started activity, through opened, so a shown
        // ad does not count as the screen.
        assertEquals(HourlyForecastActivity::class.java.name, tap(R.id.view5Days))
        assertEquals(NewDailyWeatherActivity::class.java.name, tap(R.id.btn16Days))
        assertEquals(AirPollutionActivity::class.java.name, tap(R.id.btnFullAir))
        assertEquals(HoroscopeActivity::class.java.name, tap(R.id.text_change_zodiac))
        assertEquals(RadarActivity::class.java.name, tap(R.id.openRadar))
        // the place's name opens the list of places
        home.findViewById<View>(R.id.title).performClick()
        // The title is outside the card list, so it is clicked directly.
        assertEquals(ManageActivity::class.java.name, opened())
    }

    /**
     * With one saved place, the last page lists the popular cities the server geocoded, and
     * tapping one adds it to the saved places.
     */
    @Test
    fun lastPage_listsThePopularCities_andATapSavesOne() {
        save(Triple("Lisbon", 38.72, -9.14))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        val page = {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
        }
        // The popular cities list on the current page, or null when another page is current.
        val list = { page()?.findViewById<RecyclerView>(R.id.recycler) }
        // one saved place gives the pages [Lisbon, popular cities]: swipe to the last one (again if
        // a reload put Lisbon back); it lists the cities of CityList the server geocoded, fetched
        // once into the database, with a banner row
        val toLastPage = {
            val pages = pager.adapter as PopularLocationsAdapter?
            if (pages?.getItem(pager.currentItem) is LocationState.Success) pager.setCurrentItem(pager.currentItem + 1, false)
        }
        // The generous limit covers geocoding every popular city through the server and storing
        // it.
        runFor(30000) {
            // Called on each step because a reload can put the pager back on Lisbon.
            toLastPage()
            // Needs at least 14 stored cities and a list of one row more than stored, for the
            // banner: 14 cities give 15 items.
            dao.getLocationPopularList().size >= 14 && list()?.adapter?.itemCount == dao.getLocationPopularList().size + 1
        }

        /** The row at [i], scrolled into view (rows are recycled as the list scrolls). */
        fun row(i: Int): View? {
            // Up to 20 tries, since a reload during the scroll can replace the page.
            repeat(20) {
                toLastPage()
                shadowOf(Looper.getMainLooper()).idle()
                // When the popular list is not current, return@repeat skips to the next try.
                val rows = list() ?: return@repeat
                rows.scrollToPosition(i)
                // Lets the scroll lay out the row before its holder is read.
                shadowOf(Looper.getMainLooper()).idle()
                // An identity check: if the page was rebuilt during the scroll, list() returns a
                // different RecyclerView and the row is looked up again.
                if (list() === rows) return rows.findViewHolderForAdapterPosition(i)?.itemView
            }
            // Reached only after all 20 tries found the list replaced or missing.
            throw AssertionError("home kept returning to the saved place")
        }
        // One name per row; rows with no name view, such as the banner, give null.
        val names = (0 until list()!!.adapter!!.itemCount)
            .map { row(it)?.findViewById<TextView>(R.id.text_name)?.text?.toString() }
        // Compared as sets, so row order is ignored and duplicates collapse.
        assertEquals(dao.getLocationPopularList().map { it.name }.toSet(), names.filterNotNull().toSet())

        // a tap on a city saves it as a place, and home reloads its pages
        val paris = "Paris"
        // Paris must be among the names. indexOf gives its row, and its container is what takes
        // the tap.
        row(names.indexOf(paris))!!.findViewById<View>(R.id.container).performClick()
        // The wait also needs MainActivity.isUpdateRequested to be false, so the reload has
        // finished before the list is read.
        runFor(10000) { dao.getLocationList().any { it.name == paris } && !MainActivity.isUpdateRequested }
        // The list keeps insertion order: the saved place first, then the tapped city.
        assertEquals(listOf("Lisbon", "Paris"), dao.getLocationList().map { it.name })
    }

    @Test
    fun menu_opensSettingsUnitsContactShareAndRate_andAPickedUnitShowsOnHome() {
        // A saved place keeps home from opening the consent dialog instead of the pages.
        save(Triple("Lisbon", 38.72, -9.14))
        /** A home screen (a new one: settings, units and contact us close it), its menu opened with
         *  the icon, and the item [title] tapped. */
        fun pick(title: Int): MainActivity {
            // A new home each time, since some menu items finish the one they were picked from.
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            home.findViewById<View>(R.id.btn_burger).performClick()
            // the drawer slides in as frames are drawn
            val decor = home.window.decorView
            // The drawer's slide advances only as frames are drawn, so the decor is drawn into a
            // bitmap of its own size.
            val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
            // Ten 100 ms steps give one second of app time for the slide.
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                decor.draw(frame)
            }
            // The drawer opens from the END side.
            assertTrue(home.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.END))
            // A depth-first search in child order for the TextView whose text equals the item's
            // title. It returns the first match or null.
            fun find(v: View): View? = if (v is TextView && v.text == app.getString(title)) v
                else (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)
            (find(home.findViewById(R.id.nav_view))!!.parent as View).performClick()
            // Runs the item's click work so that intents and dialogs exist before the caller
            // checks them.
            shadowOf(Looper.getMainLooper()).idle()
            return home
        }
        // Builds a SettingsActivity from a started intent. Both the settings item and the units
        // item are opened with it.
        fun open(intent: Intent) = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()

        // Settings finishes home. Its started intent, opened in SettingsActivity, must show the
        // settings title.
        assertTrue(pick(R.string.menu_settings).isFinishing)
        assertEquals(app.getString(R.string.title_settings),
            open(shadowOf(app).nextStartedActivity).findViewById<TextView>(R.id.title).text.toString())
        assertTrue(pick(R.string.menu_contact).isFinishing)
        assertEquals(ContactUsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        pick(R.string.menu_share)
        // Sharing starts a chooser rather than a fixed activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        pick(R.string.menu_rate)
        // The rate item shows RateUsDialog without leaving home.
        assertTrue(ShadowDialog.getLatestDialog() is RateUsDialog && ShadowDialog.getLatestDialog().isShowing)

        // units: °F picked there shows on the next home (a start from the launcher)
        assertTrue(pick(R.string.menu_unit_sett).isFinishing)
        // The units item's intent also opens SettingsActivity, whose title shows the unit settings
        // instead.
        val units = open(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.md_title_unit), units.findViewById<TextView>(R.id.title).text.toString())
        // Tapping the °F button is enough to change the unit; no save step follows.
        units.findViewById<View>(R.id.rbF).performClick()
        // A new home picks up the unit set on the screen before.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        val header = {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
                ?.findViewById<RecyclerView>(R.id.recycler_view)
        }
        val dao = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()
        // Waits for the stored current weather as well, since the assertions convert it.
        runFor(20000) { header()?.findViewById<TextView>(R.id.tvTemp)?.text?.isNotEmpty() == true && dao.getCurrentWeather(1L) != null }
        // The unit label must read the °F abbreviation.
        assertEquals(TemperatureUnit.F.getAbbreviation(app), header()!!.findViewById<TextView>(R.id.tvUnit).text.toString())
        // The stored value is in °C, truncated by toInt and then converted through
        // TemperatureUnit.F, which must match the header text exactly.
        assertEquals(TemperatureUnit.F.getTemperature(dao.getCurrentWeather(1L)!!.temp!!.toInt()).toString(),
            header()!!.findViewById<TextView>(R.id.tvTemp).text.toString())
    }

    /** The screen that opens next; an interstitial on the way is closed, as a user would. */
    private fun opened(): String? {
        // Loops because closing one ad may start another activity, which is waited for in turn.
        while (true) {
            // peekNextStartedActivity does not remove the intent, so the wait leaves it for the
            // read below.
            runFor(5000) { shadowOf(app).peekNextStartedActivity() != null }
            // Returns null when nothing was started within the 5 s wait.
            val next = shadowOf(app).nextStartedActivity ?: return null
            // The first started activity that is not AdActivity is the answer, given by its class
            // name.
            if (next.component?.className != AdActivity::class.java.name) return next.component?.className
            TestUtil.closeAd(next)
        }
    }

    /**
     * The server is shared by every test in the class, started before the first and closed after
     * the last.
     */
    companion object {
        private lateinit var weather: WeatherApiServer

        /** The weather server on loopback; the app's other servers point at a closed port. */
        @BeforeClass
        @JvmStatic
        fun servers() {
            // The other server URLs are closed first, then the weather server is started and
            // points the properties at itself.
            TestUtil.closeServerUrls()
            weather = WeatherApiServer()
            weather.pointProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = weather.close()
    }
}
