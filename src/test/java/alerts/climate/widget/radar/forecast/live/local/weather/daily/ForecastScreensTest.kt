/*
 * Runs the forecast screens against answers from a local WeatherApiServer. The helper fetch stores
 * Lisbon as location 1, has the Repository run one kind of request, and waits for a success
 * callback. A test then opens the screen under check and compares what it shows with the dao rows
 * the request stored, so expected values follow the server's data rather than fixed numbers. The
 * server starts once for the class, before any test. Each test ends by stopping Koin, so the next
 * Robolectric application starts without the previous context.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.daily

import alerts.climate.widget.radar.forecast.live.local.weather.AdManager
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.details.chart.TrendRecyclerView
import alerts.climate.widget.radar.forecast.live.local.weather.hourly.HourlyForecastActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.AirPollutionActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.DetailsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaywallActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.ArcProgressAir
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.DetailRowsBinding2
import app.ui.binding.ListHeaderBinding
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.model.LoadState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import weatherapi.WeatherApiServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The forecast screens on what the data layer stored from the weather server's answers for
 * Lisbon, the current place: 16 days (30 behind the paywall), 96 hours in day blocks, an hour's
 * details with the trend chart, air quality.
 */
@RunWith(RobolectricTestRunner::class)
class ForecastScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the database through the WeatherFlow singleton, the same store the screens read, so
     * test and screen see the same rows.
     */
    private val dao get() = WeatherFlow.getInstance()!!.getDatabase().getWeatherDao()
    /**
     * uid 1 is the id that every dao read with 1L, and the cityId extra, refer to.
     */
    private val lisbon = LocationModel(1L, "PT", "Lisbon", 38.72, -9.14, true, "", System.currentTimeMillis())

    /**
     * Koin's global context outlives a test; stopping it lets the next test's application start it
     * again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The lambda is an extension on Repository, so each caller picks the request (for example
     * request16DaysWeatherForecast) while fetch supplies the place and the listener.
     */
    private fun fetch(request: Repository.(Repository.OnRequestWeatherListener) -> Unit) {
        // The location row is inserted first, because the repository stores its results for this
        // place.
        dao.insertLocation(lisbon)
        // Either success callback sets done, since the 16-day and main requests report through
        // different methods.
        var done = false
        Repository(app, lisbon).request(object : Repository.OnRequestWeatherListener {
            override fun requestWeatherSuccess() { done = true }
            override fun requestMainWeatherSuccess(weatherNew: WeatherNew?, isLocationChanged: Boolean) { done = true }
        })
        // Uses a longer limit (20000) than the default for the round trip to the local server.
        TestUtil.idleUntil(20000) { done }
    }

    /** The 16-day screen as the home screen opens it, on the days the server gave for Lisbon. */
    private fun sixteenDays(): NewDailyWeatherActivity {
        fetch { request16DaysWeatherForecast(app, it) }
        // days and cityId tie the screen to the 16-day range and to the stored place 1.
        val intent = Intent(app, NewDailyWeatherActivity::class.java).putExtra("days", 16).putExtra("cityId", 1L)
        // setup drives the activity through create, start and resume, so its list is bound on
        // return.
        return Robolectric.buildActivity(NewDailyWeatherActivity::class.java, intent).setup().get()
    }

    /**
     * Counts positions rather than using itemCount, because the list also holds rows of other
     * types, such as the ad slot.
     */
    private fun dayRows(list: RecyclerView) = (0 until list.adapter!!.itemCount).count { list.adapter!!.getItemViewType(it) == 3 }

    private fun texts(activity: android.app.Activity) = TestUtil.visibleTexts(activity.window.decorView)

    @Test
    fun sixteenDays_showTheStoredDays_andATapOpensDetails() {
        val screen = sixteenDays()
        val days = dao.getDailyWeather(1L)
        val list = screen.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The adapter fills after data loads, so the test waits until at least 16 rows exist.
        TestUtil.idleUntil { (list.adapter?.itemCount ?: 0) >= 16 }

        // a row per day (view type 3), besides the ad slot after the first day
        assertEquals(16, dayRows(list))
        // Position 0 is the first day's row, since the ad slot comes after it.
        val first = DetailRowsBinding2.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val unit = AppSettings.getInstance(app).temperatureUnit
        // The night summary shows the first day's temp in the user's unit, truncated and without
        // the unit abbreviation: for example, 18.6 gives the text for 18.
        assertEquals(unit.getTemperatureTextWithoutAbbreviation(app, days[0].temp!!.toInt()), first.summaryNight.text.toString())
        first.btnDetails.performClick()
        // Tapping details must start DetailsActivity; nextStartedActivity reads the start that the
        // click queued.
        assertEquals(DetailsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun pullToRefresh_fetchesTheThirtyDayForecast_andKeepsToTheScreensDays() {
        val screen = sixteenDays()
        val list = screen.findViewById<RecyclerView>(R.id.listRecyclerView)
        TestUtil.idleUntil { (list.adapter?.itemCount ?: 0) >= 16 }
        // the pull ends in the listener the screen gave its refresh layout (the spinner's animation,
        // which calls it, does not run undrawn)
        val pull = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The 30-day answer replaces the stored days, so 30 rows for place 1 shows that the
        // refresh finished.
        TestUtil.idleUntil(20000) { dao.getDailyWeather(1L).size == 30 }
        // The sleeps give background threads time to post their results; idling then runs them on
        // the main looper.
        Thread.sleep(300)
        TestUtil.idleUntil { dayRows(list) == 16 } // a free user's 16-day screen shows no more after it
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // After everything has settled, the list still holds 16 day rows even though 30 are
        // stored.
        assertEquals(16, dayRows(list))
    }

    @Test
    fun thirtyDays_stayBehindThePaywallForAFreeUser() {
        val screen = sixteenDays()
        // For a free user, the 30-day button opens the paywall instead of loading more days.
        screen.findViewById<Button>(R.id.retryButton).performClick()
        assertEquals(PaywallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun fiveDays_showTheServersForecastForTheGivenLocation() {
        // Fine location is granted before the screen opens, so it proceeds without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        dao.insertLocation(lisbon.copy(uid = 2L)) // uid 1 stands for "no stored location" there
        val intent = Intent(app, DailyWeatherActivity::class.java).putExtra("DAILY_ACTIVITY_LOCATION_UID", 2L)
        val screen = Robolectric.buildActivity(DailyWeatherActivity::class.java, intent).setup().get()
        // A non-null adapter on the fifth day's list marks that the hourly data has been laid out.
        TestUtil.idleUntil(20000) { screen.findViewById<RecyclerView>(R.id.hourlyList5).adapter != null }
        // The header shows the day of the earliest stored hour, formatted and capitalised the way
        // the screen does it.
        val first = dao.getHourlyWeather(2L).minOf { it.time!! }
        assertEquals(DateTimeUtil.formatDayAndDate(first).capitalize(), screen.findViewById<TextView>(R.id.time1).text.toString())
        assertTrue(screen.findViewById<RecyclerView>(R.id.hourlyList1).adapter!!.itemCount > 0)
        val (high, low) = listOf(R.id.highTemp2, R.id.lowTemp2) // a whole day (the first may hold one hour)
            .map { Regex("-?\\d+").find(screen.findViewById<TextView>(it).text)!!.value.toInt() }
        assertTrue("high $high, low $low", high > low)
    }

    @Test
    fun fiveDays_showOnceTheUserAllowsOnlyApproximateLocation() {
        // No permission is granted before the screen opens, so the first start lacks location
        // access.
        dao.insertLocation(lisbon.copy(uid = 2L))
        val intent = Intent(app, DailyWeatherActivity::class.java).putExtra("DAILY_ACTIVITY_LOCATION_UID", 2L)
        val controller = Robolectric.buildActivity(DailyWeatherActivity::class.java, intent).setup()
        // the system dialog answered with approximate location only; the screen comes back
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Pausing and resuming makes the screen run its resume path again, now with coarse
        // permission only.
        controller.pause().resume()
        val list = controller.get().findViewById<RecyclerView>(R.id.hourlyList1)
        TestUtil.idleUntil(20000) { (list.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun hours_comeInDayBlocks() {
        // Named arguments pick requestMainWeather's overload; the main request stores hourly rows
        // for place 1.
        fetch { requestMainWeather(context = app, l = it) }
        val hours = dao.getHourlyWeather(1L)
        // Hour times are in seconds, so they are scaled by 1000 and keyed by day in the default
        // zone.
        val day = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
        // Counts hours per day in order of appearance: 96 hours starting at 14:00 give 10, 24, 24,
        // 24 and 14.
        val perDay = hours.groupBy { day.format(Date(it.time!! * 1000L)) }.values.map { it.size }

        val screen = Robolectric.buildActivity(HourlyForecastActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.alertList)
        TestUtil.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Each day block is a row of type 3, so the number of blocks must equal the number of
        // days.
        val blocks = (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == 3 }
        assertEquals(perDay.size, blocks.size)
        val firstBlock = ListHeaderBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first block's inner list holds exactly the first day's hours.
        assertEquals(perDay[0], firstBlock.recyclerView.adapter!!.itemCount)
        assertTrue(texts(screen).contains(app.getString(R.string.now)))
    }

    @Test
    fun details_showTheHourOfTheIntent_andTheChartPicksAnother() {
        fetch { requestMainWeather(context = app, l = it) }
        val hours = dao.getHourlyWeather(1L)
        // pos 2 selects the third stored hour.
        val intent = Intent(app, DetailsActivity::class.java).putExtra("pos", 2)
        val screen = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        // The label is built as the screen builds it, so locale and clock format match.
        val label = { i: Int -> DateTimeUtil.formatHourLabel(hours[i].time!!, app) }
        TestUtil.idleUntil { texts(screen).contains(label(2)) }

        val chart = screen.findViewById<TrendRecyclerView>(R.id.horizontalHourlyRecycler)
        // The trend chart lists every stored hour.
        assertEquals(hours.size, chart.adapter!!.itemCount)
        // Tapping the chart's fifth hour switches the details to that hour.
        chart.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        TestUtil.idleUntil { texts(screen).contains(label(4)) }
    }

    @Test
    fun airQuality_showsIndexPollutantsRiskAndPopulation_withTheLockRowForAFreeUser() {
        dao.insertLocation(lisbon)
        var air: AirPollution? = null
        // Only the air-pollution callback is overridden; air is set once the answer has been
        // parsed.
        Repository(app, lisbon).requestAirPollution(app, lisbon, object : Repository.OnRequestWeatherListener {
            override fun onRequestAirPollutionSuccess(airPollution: AirPollution) { air = airPollution }
        })
        TestUtil.idleUntil(20000) { air != null }

        // ads set up as the splash does; the interstitial before the list is closed as a user would
        AdManager(app).initAds()
        // Ads must finish loading, whether they succeed or fail, before the screen opens, since
        // the screen may show an interstitial first.
        TestUtil.idleUntil { SupremoAdFacade.statusLiveData.value != LoadState.PROGRESS }
        val intent = Intent(app, AirPollutionActivity::class.java).putExtra("AIR_QUALITY", air)
        val screen = Robolectric.buildActivity(AirPollutionActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.airRecycler)
        // Waits until either the list is ready or the screen has started another activity, the
        // interstitial.
        TestUtil.idleUntil { list.adapter != null || shadowOf(app).peekNextStartedActivity() != null }
        // Closing the ad, if one was started, lets the screen go on to fill its list.
        shadowOf(app).nextStartedActivity?.let { TestUtil.closeAd(it) }
        // The list is complete at five rows.
        TestUtil.idleUntil { (list.adapter?.itemCount ?: 0) == 5 }
        // the lock row (view type 1) leads for a user without premium
        assertEquals(1, list.adapter!!.getItemViewType(0))
        // The arc indicator's text is the index from the server's answer.
        assertEquals(air!!.aqi.toString(), screen.findViewById<ArcProgressAir>(R.id.indicatorAir).text)
        assertTrue(texts(screen).containsAll(listOf("PM2.5", "PM10", "SO2", "NO2", "CO", "O3")))
        // Scrolling to the last row binds it, so the risk and population texts become visible.
        list.scrollToPosition(4)
        TestUtil.idleUntil { texts(screen).containsAll(listOf(air!!.getRisk(app), air!!.getPopulation(app))) }
    }

    companion object {
        /**
         * Set in servers before any test and closed after all of them.
         */
        private lateinit var weather: WeatherApiServer

        /** The weather server on loopback; the app's other servers point at a closed port. */
        @BeforeClass
        @JvmStatic
        fun servers() {
            // The app's other server URLs are pointed at a closed port, so only the weather server
            // answers.
            TestUtil.closeServerUrls()
            weather = WeatherApiServer()
            // Sets the properties that point the app's weather requests at this server.
            weather.pointProperties()
        }

        /**
         * Closes the server after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun stopServers() = weather.close()
    }
}
