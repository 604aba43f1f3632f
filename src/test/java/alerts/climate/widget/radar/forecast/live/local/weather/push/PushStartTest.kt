/*
 * Drives the app's push path end to end under Robolectric against local backends that stand in for
 * the alerts, messaging and weather services. The class setup starts those servers and sets the
 * URL system properties before the Application starts, so the token upload from onCreate already
 * reaches them. Each test then acts as FCM, as the weather refresh or as the user, and polls what
 * the backends recorded with idleUntil instead of asserting at once, because the uploads finish on
 * background work. A posted notification is read back from the shadow NotificationManager and
 * opened by starting the splash intent it holds.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil.idleUntil
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.splash.SplashActivity
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.tordazo.messaging.data.db.MainDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import servers.AlertsBackend
import servers.MessagingBackend
import weatherapi.WeatherApiServer

/**
 * Messaging and weather alerts as the app joins them: WeatherFlow's start registers the token,
 * the weather refresh completes the alerts registration, and a notification that the user opens
 * comes back through the splash screen, which records OPENED.
 */
@RunWith(RobolectricTestRunner::class)
class PushStartTest {
    /**
     * A getter, so each use reads the Application of the test now running, since Robolectric gives
     * every test a new one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The alerts backend keys its users by this id, so the start test can find this device's
     * registration with alerts.users[device].
     */
    private val device = "0123456789abcdef"   // the ANDROID_ID of the process start

    /**
     * Blocking on the operation's result makes the cancel take effect before the next test begins.
     */
    @After
    fun tearDown() {
        // no work of this test may run on into the next one
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    /**
     * Each call builds and creates a new service, so its onCreate runs before onMessageReceived or
     * onNewToken, as it would on a device.
     */
    private fun service() = Robolectric.buildService(MultipleFirebaseMessagingService::class.java).create().get()

    /**
     * Sends a data-only message whose keys choose the path: these tests use "cid" for a weather
     * alert and "campaignId" for a messaging campaign.
     */
    private fun push(vararg data: Pair<String, String>) =
        service().onMessageReceived(RemoteMessage.Builder("device").setData(mapOf(*data)).build())

    /**
     * single() fails the test unless exactly one notification is posted, so a test may push only
     * once.
     */
    private fun posted(): Notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    /** The user taps the notification: the system starts what its content intent names. */
    private fun open(notification: Notification) {
        // savedIntent is the Intent the PendingIntent was built from, read through its shadow
        // without firing it.
        val intent: Intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // The splash plays a raw video, and ShadowMediaPlayer rejects a data source it has no info
        // for; this registers the video with a 1000 ms duration.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.splash_video}"), ShadowMediaPlayer.MediaInfo(1000, 0))
        // setup() takes the splash through create, start and resume with the notification's
        // intent, so the splash sees the extras the service put into it.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    /**
     * An event matches only if it holds every field given; a missing key reads as null and fails
     * just that event. For example, ("type" to "OPENED", "campaignId" to "storm-9") needs both
     * values in the same event.
     */
    private fun List<JsonObject>.has(vararg fields: Pair<String, String>) =
        any { event -> fields.all { (k, v) -> event[k]?.asString == v } }

    @Test
    fun start_registersTheToken_andTheWeatherRefreshCompletesTheAlertsRegistration() {
        val token = FirebaseMessaging.getInstance().token.result
        // Only waits: the Application registered this token from its onCreate.
        idleUntil { messaging.registrations.has("token" to token, "appId" to "YOUR_MESSAGING_APP_KEY") }

        // FCM hands the token to the messaging service, as on a first start: no place yet, nothing sent
        service().onNewToken(token)
        // A fixed pause rather than a wait, because the check is that nothing arrives within it.
        Thread.sleep(200)
        assertEquals(null, alerts.users[device])

        // the refresh of the user's place (Berlin) gives the alerts payload its place and country
        val berlin = LocationModel(1L, "DE", "Berlin", 52.52, 13.405, true, "", System.currentTimeMillis())
        val repository = Repository(app, berlin)
        repository.requestMainWeather(context = app, l = object : Repository.OnRequestWeatherListener {
            override fun requestMainWeatherSuccess(weatherNew: WeatherNew?, isLocationChanged: Boolean) {}
        })
        repository.request16DaysWeatherForecast(app, object : Repository.OnRequestWeatherListener {})
        // Waits up to 10 s, since the country only comes after a weather round trip to the local
        // server.
        idleUntil(10000) { alerts.users[device]?.get("country")?.asString == "DE" }
        val user = alerts.users.getValue(device)
        assertEquals(token, user["token"].asString)
        // A delta of 0.0 demands the coordinates arrive exactly as given in the LocationModel.
        assertEquals(52.52, user["lat"].asDouble, 0.0)
        assertEquals(13.405, user["lon"].asDouble, 0.0)
    }

    @Test
    fun alertPush_reportsReceived_andOpeningItThroughTheSplashReportsOpened() {
        push("cid" to "storm-9", "title" to "Storm warning", "body" to "Gusts up to 90 km/h tonight")
        // The RECEIVED event carries the push's cid as its campaignId.
        idleUntil { alerts.events.has("type" to "RECEIVED", "campaignId" to "storm-9") }
        assertEquals("WEATHER_ALERTS", posted().channelId)

        open(posted())
        idleUntil { alerts.events.has("type" to "OPENED", "campaignId" to "storm-9") }
        // an alert opens home
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), MainActivity::class.java.name in started)
    }

    @Test
    fun campaignPush_uploadsReceived_andOpeningItThroughTheSplashRecordsOpened() {
        push("campaignId" to "autumn-sale", "title" to "Premium -30%", "body" to "Three days only")
        // The campaignId arrives as the event's category; the 10 s wait allows for the upload.
        idleUntil(10000) { messaging.events.has("name" to "RECEIVED", "category" to "autumn-sale", "appId" to "YOUR_MESSAGING_APP_KEY") }
        assertEquals("Premium -30%", posted().extras.getString(Notification.EXTRA_TITLE))

        open(posted())
        val dao = MainDatabase.getInstance(app).eventDao()
        // OPENED counts whether it has already been uploaded or is still waiting in the local
        // database, so the test does not depend on when the upload runs.
        idleUntil(10000) {
            messaging.events.has("name" to "OPENED", "category" to "autumn-sale") ||
                runBlocking(Dispatchers.IO) { dao.getAllEvents() }.any { it.eventName == "OPENED" && it.campaignId == "autumn-sale" }
        }
    }

    /**
     * Set once for the whole class in startServers and shared by all tests.
     */
    companion object {
        private lateinit var alerts: AlertsBackend
        private lateinit var messaging: MessagingBackend
        private lateinit var weather: WeatherApiServer

        /** Before the Application starts: it registers the token from its onCreate. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            alerts = AlertsBackend()
            messaging = MessagingBackend()
            weather = WeatherApiServer()
            weather.pointProperties()
            System.setProperty("alerts.api.url", alerts.url)
            System.setProperty("messaging.api.url", messaging.url)
            // Points the ad SDK at a loopback URL where this class starts no server.
            System.setProperty("supremo.api.url", "http://127.0.0.1:9/")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            listOf(alerts, messaging, weather).forEach { it.close() }
            // Resets the URLs to a loopback address, so later test classes in the same JVM do not
            // reach servers that are now closed.
            System.setProperty("alerts.api.url", "http://127.0.0.1:9")
            System.setProperty("messaging.api.url", "http://127.0.0.1:9/")
        }
    }
}
