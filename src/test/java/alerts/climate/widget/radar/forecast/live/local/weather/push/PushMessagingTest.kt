/*
 * Exercises push token registration and incoming messages by calling
 * MultipleFirebaseMessagingService directly, as FCM would, against two local backends. Their URLs
 * are written into system properties before each test and restored after. setUp rebuilds per-test
 * state: the Firebase init provider, WorkManager bound to this Application, and the static
 * singletons of the messaging library, its database and AlertsManager, reset by reflection so each
 * test creates them anew. The backends record registrations, users and events, and idleUntil polls
 * until the expected records arrive, since uploads run through WorkManager and coroutines. The
 * tests cover when each backend is sent a payload, the notifications posted, and events kept
 * locally after a refused upload.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil.idleUntil
import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.tordazo.messaging.TordazoMessaging
import com.tordazo.messaging.data.TokenUpdater
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.messaging.data.model.UserConfig
import com.tordazo.messaging.work.EventLogWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.NetworkRepository
import network.Zodiac
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.AlertsBackend
import servers.MessagingBackend
import weather.alerts.AlertsManager

/**
 * Token registration and incoming pushes, through MultipleFirebaseMessagingService as FCM would
 * call it, against the two replacement backends.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    /**
     * A getter, so every read gets the running test's Application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var alerts: AlertsBackend
    private lateinit var messaging: MessagingBackend
    /**
     * The previous value of each property, null when it was unset, so tearDown can restore it or
     * clear it.
     */
    private val savedUrls = mutableMapOf<String, String?>()

    @Before
    fun setUp() {
        // New backends for each test, so their recorded lists start empty.
        alerts = AlertsBackend()
        messaging = MessagingBackend()
        // The properties are set before any singleton is created in the test, so the clients built
        // afterwards read the local backends' URLs.
        for ((key, url) in listOf("alerts.api.url" to alerts.url, "messaging.api.url" to messaging.url)) {
            savedUrls[key] = System.getProperty(key)
            System.setProperty(key, url)
        }
        // what a device's process start does and Robolectric doesn't: the manifest's Firebase
        // provider, and WorkManager (its androidx.startup provider) bound to this Application
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // Installed with setDelegate, this instance is what WorkManager.getInstance returns for
        // the rest of the test.
        val work = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, work, WorkManagerTaskExecutor(work.taskExecutor)))
        // the SDKs' singletons outlive a test's Application in this JVM; the database is dropped, not
        // closed, as a coroutine of the start may still be opening it (a close then deadlocks)
        setStatic(MainDatabase::class.java, "instance")
        setStatic(TordazoMessaging::class.java, "instance")
        // The app id is reset to the empty string, not to null.
        setStatic(TordazoMessaging::class.java, "appId", "")
        setStatic(AlertsManager::class.java, "INSTANCE")
        // A fixed ANDROID_ID; the alerts backend keys its users by it, which is why "device-1" is
        // looked up below.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        // no work of this test may run on into the next one
        WorkManager.getInstance(app).cancelAllWork().result.get()
        alerts.close()
        messaging.close()
        // Properties that were unset before the test are cleared rather than set to null.
        savedUrls.forEach { (key, url) -> if (url == null) System.clearProperty(key) else System.setProperty(key, url) }
    }

    /**
     * A new token reaches both backends: the alerts user with the stored location and the app id,
     * and a second messaging registration with the init app id and the JVM's time zone.
     */
    @Test
    fun newToken_isRegisteredWithBothBackends() {
        // the location part of the alerts payload, as the weather service hands it over
        AlertsManager.getOrCreate(app).saveToken(lat = 52.52, lon = 13.4, country = "DE")
        // init sends the first registration, carrying the token Firebase already holds.
        TordazoMessaging.getInstance(app).init("weather-test")
        val startToken = FirebaseMessaging.getInstance().token.result
        // Waits for that first registration so that the one after onNewToken can be told apart as
        // index 1.
        idleUntil { messaging.registrations.size == 1 }
        assertEquals(startToken, messaging.registrations[0]["token"].asString)

        service().onNewToken("fresh-token-123")

        // Waits for both backends, since they are reached separately.
        idleUntil { alerts.users.containsKey("device-1") && messaging.registrations.size == 2 }
        val user = alerts.users.getValue("device-1")
        assertEquals("fresh-token-123", user["token"].asString)
        assertEquals("DE", user["country"].asString)
        // A delta of 0.0 demands the exact latitude that was saved.
        assertEquals(52.52, user["lat"].asDouble, 0.0)
        assertEquals("WeatherTwo", user["appId"].asString)
        val config = messaging.registrations[1]
        assertEquals("fresh-token-123", config["token"].asString)
        assertEquals("weather-test", config["appId"].asString)
        // The time zone sent is the JVM default id.
        assertEquals(java.util.TimeZone.getDefault().id, config["timeZone"].asString)
    }

    /**
     * A message with a cid is a weather alert. It is reported RECEIVED to the alerts backend,
     * posted on WEATHER_ALERTS, and reported OPENED when its tap intent is logged.
     */
    @Test
    fun pushWithCid_postsWeatherAlert_andReportsReceivedAndOpened() {
        service().onMessageReceived(message("cid" to "storm-7", "title" to "Storm warning", "body" to "Gusts up to 90 km/h tonight"))

        idleUntil { alerts.events.isNotEmpty() }
        assertEquals("RECEIVED", alerts.events[0]["type"].asString)
        assertEquals("storm-7", alerts.events[0]["campaignId"].asString)
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("WEATHER_ALERTS", posted.channelId)
        // The expanded layout is inflated into a FrameLayout so that its texts can be read.
        val big = posted.bigContentView.apply(app, FrameLayout(app))
        assertEquals("Storm warning", big.findViewById<TextView>(R.id.text_precipitation).text.toString())
        assertEquals("Gusts up to 90 km/h tonight", big.findViewById<TextView>(R.id.text_precipitation_desc).text.toString())

        // the user taps it: the launcher gets the intent and reports OPENED
        AlertsManager.getOrCreate(app).logAnalyticsOpen(shadowOf(posted.contentIntent).savedIntent)
        // The second event must be OPENED with the same campaign id.
        idleUntil { alerts.events.size == 2 }
        assertEquals("OPENED", alerts.events[1]["type"].asString)
        assertEquals("storm-7", alerts.events[1]["campaignId"].asString)
    }

    /**
     * Each alert's tap intent carries its own cid, so two alerts in a row open as storm-7 and
     * flood-8.
     */
    @Test
    fun twoWeatherAlerts_eachOpensWithItsOwnCid() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val opened = listOf("storm-7", "flood-8").map { cid ->
            service().onMessageReceived(message("cid" to cid, "title" to "Weather warning", "body" to "Take care"))
            val posted = shadowOf(manager).allNotifications.single()
            // Clearing after each message lets single() see only the notification just posted.
            manager.cancelAll()
            shadowOf(posted.contentIntent).savedIntent.getStringExtra("weather_alerts_received_cid")
        }
        assertEquals(listOf("storm-7", "flood-8"), opened)
    }

    /**
     * A message without a cid is a campaign. RECEIVED is uploaded with the init app id and leaves
     * the local store empty, and the tap records OPENED.
     */
    @Test
    fun pushWithoutCid_postsCampaignNotification_andUploadsItsEvents() {
        TordazoMessaging.getInstance(app).init("weather-test")
        idleUntil { messaging.registrations.isNotEmpty() }
        // Waiting for init's own upload keeps it apart from the upload the message triggers.
        idleUntil { eventUploadsFinished() }   // init's own upload run (nothing stored yet)

        service().onMessageReceived(message("campaignId" to "spring-sale", "title" to "Premium -50%", "body" to "This week only"))

        idleUntil { messaging.events.any { it["name"].asString == "RECEIVED" } }
        // single() also checks that RECEIVED was sent only once.
        val received = messaging.events.single { it["name"].asString == "RECEIVED" }
        assertEquals("spring-sale", received["category"].asString)
        assertEquals("weather-test", received["appId"].asString)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("fcm_default_channel_alerts_climate_widget_radar_forecast_live_local_weather", posted.channelId)
        assertEquals("Premium -50%", posted.extras.getString("android.title"))
        val dao = MainDatabase.getInstance(app).eventDao()
        // An empty local store after the upload shows the sent event was removed.
        idleUntil { runBlocking(Dispatchers.IO) { dao.getAllEvents() }.isEmpty() }

        // the user taps it: the launcher hands the intent to the SDK, which records OPENED
        TordazoMessaging.getInstance(app).checkOpenAction(shadowOf(posted.contentIntent).savedIntent)
        // OPENED counts whether it was already uploaded or is still stored locally for a later
        // upload.
        idleUntil {
            messaging.events.any { it["name"].asString == "OPENED" && it["category"].asString == "spring-sale" } ||
                runBlocking(Dispatchers.IO) { dao.getAllEvents() }.any { it.eventName == "OPENED" && it.campaignId == "spring-sale" }
        }
    }

    /**
     * Without init the upload is refused, so nothing reaches the backend and the RECEIVED event
     * stays stored.
     */
    @Test
    fun refusedUpload_keepsTheEventsForALaterRun() {
        // no init: the upload carries no app id, and the backend refuses it
        service().onMessageReceived(message("campaignId" to "spring-sale", "title" to "Premium -50%", "body" to "This week only"))

        // Waits until every event upload run has finished, so the checks come after the refused
        // attempt.
        idleUntil { eventUploadsFinished() }
        assertTrue(messaging.events.isEmpty())
        val kept = runBlocking(Dispatchers.IO) { MainDatabase.getInstance(app).eventDao().getAllEvents() }
        assertEquals(listOf("RECEIVED" to "spring-sale"), kept.map { it.eventName to it.campaignId })
    }

    /**
     * The alerts backend gets a payload only once token and location are both known, and after
     * that only when a field changes: FR and then BE.
     */
    @Test
    fun alertsBackend_getsOnlyCompleteAndChangedPayloads() {
        val manager = AlertsManager.getOrCreate(app)
        manager.saveToken(token = "token-abcdef")                  // no location yet: not sent
        manager.saveToken(lat = 1.0, lon = 2.0, country = "FR")    // complete: sent
        // Waits until the FR payload is recorded as sent, because the later saves are compared
        // with it.
        idleUntil { manager.prefs.loadPayload("payload_sent")?.country == "FR" }
        manager.saveToken(token = "token-abcdef")                  // nothing changed: not sent
        manager.saveToken(country = "BE")                          // changed: sent
        idleUntil { alerts.users["device-1"]?.get("country")?.asString == "BE" }
        // Extra time in which an unwanted third send would arrive before the list is checked.
        Thread.sleep(200)
        assertEquals(listOf("FR", "BE"), alerts.registrations.map { it["country"].asString })
    }

    /**
     * The messaging backend is sent the config once for the first call, not again for the same
     * config, and again when the language changes. The last config sent is the one stored.
     */
    @Test
    fun messagingBackend_getsTheConfigOnlyWhenItChanged() {
        val updater = TokenUpdater(app, NetworkRepository(Zodiac.apiClient))
        val config = UserConfig("token-1", "Europe/Berlin", "en", "", "weather-test")
        // The calls run one after another, so each compares with the config stored by the one
        // before.
        runBlocking {
            updater.updateUserConfigIfNeeded(config)
            updater.updateUserConfigIfNeeded(config)
            updater.updateUserConfigIfNeeded(config.copy(language = "de"))
        }
        assertEquals(listOf("en", "de"), messaging.registrations.map { it["language"].asString })
        // The stored token row holds the last config that was sent.
        val stored = runBlocking(Dispatchers.IO) { MainDatabase.getInstance(app).tokenDao().getToken() }
        assertEquals(config.copy(language = "de"), stored?.userConfig)
    }

    /**
     * True only when at least one run exists and every run has finished. An empty list gives
     * false, so a wait also covers the run being enqueued.
     */
    private fun eventUploadsFinished() = WorkManager.getInstance(app).getWorkInfosByTag(EventLogWorker::class.java.name).get()
        .let { runs -> runs.isNotEmpty() && runs.all { it.state.isFinished } }

    /**
     * create() runs the service's onCreate before it is handed out.
     */
    private fun service() = Robolectric.buildService(MultipleFirebaseMessagingService::class.java).create().get()

    /**
     * The pairs become the message's data map; the builder's argument is only the destination the
     * message is addressed to.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("device").setData(mapOf(*data)).build()

    /**
     * The fields are static, so null is passed as the receiver. Leaving out the value writes null.
     */
    private fun setStatic(type: Class<*>, name: String, value: Any? = null) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}
