/*
 * Drives the place search end to end under Robolectric. Each test reaches SearchActivity the way a
 * user does: it clicks the manage screen's action button and builds the search screen from the
 * intent that click recorded. It then types or speaks a query and checks the result rows, the
 * error and loading views, the stored places and the result handed back. The binding is rebuilt
 * from the content view on every read, and rows is empty whenever the list is hidden, so a wait on
 * it cannot pass against a hidden list. Servers start once per class in the companion and the app
 * starts once per test in openSearch. Koin is stopped after each test, so no Koin context carries
 * into the next one.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.search

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.app
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.dao
import alerts.climate.widget.radar.forecast.live.local.weather.search.Places.runUntil
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.ManageActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.SearchActivity
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.view.ViewGroup
import app.ui.binding.ComplexScreenBinding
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Search: a typed or spoken name, the geocoding matches, a pick saved and shown on home. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var manage: ActivityController<ManageActivity>
    private lateinit var searchIntent: Intent
    private lateinit var search: SearchActivity
    /**
     * getChildAt(0) is the root that the activity's layout inflated into the content frame, so the
     * binding always matches the current screen.
     */
    private val ui get() = ComplexScreenBinding.bind(search.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    /**
     * TestUtil.visibleTexts reads the texts the list shows. A match takes two entries, its name
     * and then its region/country line, as the first test checks.
     */
    private val rows get() = if (ui.rvLocations.isShown) TestUtil.visibleTexts(ui.rvLocations) else emptyList()

    @Before
    fun openSearch() {
        Places.startApp()
        // the manage screen's "add" button, as the user reaches the search
        manage = Robolectric.buildActivity(ManageActivity::class.java, Intent(app, ManageActivity::class.java)).setup()
        manage.get().findViewById<android.view.View>(R.id.actionButton).performClick()
        // The click only records the intent under Robolectric. That intent is reused twice: to
        // build the search screen, and later as the request for which the manage screen receives a
        // result.
        searchIntent = shadowOf(app).nextStartedActivity
        search = Robolectric.buildActivity(SearchActivity::class.java, searchIntent).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun typedName_pickedMatch_isSavedAndHomeOpensOnIt() {
        ui.etSearch.setText("Par")
        // The query is answered asynchronously, so the test waits for the row instead of asserting
        // at once.
        runUntil { "Paris" in rows }
        assertEquals(listOf("Paris", "Ile-de-France/France"), rows.take(2))

        // findViewHolderForAdapterPosition finds only rows that are laid out. Position 0 is Paris,
        // as asserted above, and the !! fails the test if that row is not bound.
        ui.rvLocations.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runUntil { search.isFinishing }
        // single fails if the pick was stored zero times or more than once under that name, so
        // this line also checks the save.
        val paris = dao.getLocationList().single { it.name == "Paris" }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)

        // the manage screen opens home on the new place
        shadowOf(manage.get()).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        // receiveResult feeds the manage screen the original request intent with the search's
        // result intent, as the framework would on return. The activity it starts in reply is read
        // here.
        val homeIntent = shadowOf(app).nextStartedActivity
        // The default -1 is returned when the extra is absent, so the assertion passes only if the
        // home intent carries the saved place's uid.
        assertEquals(paris.uid, homeIntent.getLongExtra("EXTRA_LOCATION_UID", -1))
        // The intent is resolved through the package manager, so the check is on the activity the
        // intent would actually open.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(homeIntent, 0)!!.activityInfo.name)
    }

    @Test
    fun blankAndUnknownNames_showTheError_andSpeechFillsTheField() {
        // a blank query is an empty result, shown as the error state
        runUntil { ui.containerError.isShown }
        // For an unknown name, the error must still be shown and the list hidden once loading
        // ends.
        ui.etSearch.setText("Atlantis")
        runUntil { !ui.pbLoading.isShown }
        assertTrue(ui.containerError.isShown)
        assertFalse(ui.rvLocations.isShown)
        // Clearing empties the field completely rather than leaving whitespace.
        ui.btnClearSearch.performClick()
        assertEquals("", ui.etSearch.text.toString())

        // the voice button asks the recogniser; what it heard becomes the query
        ui.btnVoiceInput.performClick()
        // The recorded recogniser intent is reused as the request key, so receiveResult routes the
        // heard text to the search screen's handler.
        val listen = shadowOf(app).nextStartedActivity
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.action)
        shadowOf(search).receiveResult(listen, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Berlin")))
        // The first of the recogniser's results becomes the field text, and that change starts a
        // search just as typing does.
        assertEquals("Berlin", ui.etSearch.text.toString())
        runUntil { "Berlin" in rows }
    }

    @Test
    fun offline_aSearchEndsInTheError_notAnEndlessSpinner() {
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        ui.etSearch.setText("Paris")
        runUntil { ui.containerError.isShown }
        // When the error shows, the spinner must already be hidden.
        assertFalse(ui.pbLoading.isShown)
    }

    @Test
    fun aPlaceAlreadySaved_isNotSavedTwice() {
        // The place is saved with a name and coordinates before searching. Picking the first Paris
        // match must then count as that existing place.
        Places.save(Triple("Paris", 48.86, 2.35))
        ui.etSearch.setText("Paris")
        runUntil { "Paris" in rows }
        ui.rvLocations.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.location_exists) }
        // On a duplicate the screen stays open and only the toast appears, and the database still
        // holds one place.
        assertFalse(search.isFinishing)
        assertEquals(1, dao.getLocationList().size)
    }

    companion object {
        /**
         * These run once for the class, before the first openSearch and after the last test.
         */
        @BeforeClass @JvmStatic fun servers() = Places.startServers()
        @AfterClass @JvmStatic fun stopServers() = Places.stopServers()
    }
}
