/*
 * Tests where the app goes when it starts. splashLeadsTo builds SplashActivity with a given intent
 * and steps the paused main looper 100 ms at a time until an app screen is started. The onboarding
 * test instead builds each onboarding screen directly and follows the intent each button starts.
 * remoteFlag writes into FirebaseRemoteConfig's defaults map by reflection and has
 * RemoteConfigManager fetch again. LoadingIndicator's showOnboard chooses between onboarding and
 * home, and notification extras on the splash intent choose home or the manage screen.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.splash

import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.ManageActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.FirstOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.SecondOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.SubscriptionOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.ThirdOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import alerts.climate.widget.radar.forecast.live.local.weather.utils.firebase.remoteconfig.RemoteConfigManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The first-start flow: splash, onboarding, home; a later start; starts from a notification. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** Starts the splash screen and runs the app's clock until it starts another screen. */
    private fun splashLeadsTo(intent: Intent = Intent()): Intent? {
        // ShadowMediaPlayer rejects a data source it has no media info for. The splash video's
        // resource URI is therefore registered with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.splash_video}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // as on a device, a screen that finishes in onCreate is never started
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).create()
        if (!splash.get().isFinishing) splash.start().postCreate(null).resume().visible()
        // 300 steps of 100 ms give 30 seconds of app clock. The short real sleep gives work on
        // other threads time to post back to the main looper.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // the app's own screens (a system screen, such as the exact-alarm settings, is passed by)
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            Thread.sleep(5)
        }
        // null means no app screen was started in that time, which the callers' equality checks
        // then report.
        return null
    }

    /**
     * Clicks, runs the main looper and returns the next started activity, or null if the click
     * started none.
     */
    private fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun firstStart_showsTheFirstOnboardingScreen() {
        assertEquals(FirstOnBoardingActivity::class.java.name, splashLeadsTo()?.component?.className)
    }

    @Test
    fun onboarding_goesThroughItsThreeScreens_andIsThenPassed() {
        val first = Robolectric.buildActivity(FirstOnBoardingActivity::class.java).setup().get()
        assertEquals(SecondOnBoardingActivity::class.java.name, first.tap(R.id.ad_headline)?.component?.className)
        val second = Robolectric.buildActivity(SecondOnBoardingActivity::class.java).setup().get()
        assertEquals(ThirdOnBoardingActivity::class.java.name, second.tap(R.id.continueBtn)?.component?.className)
        val third = Robolectric.buildActivity(ThirdOnBoardingActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, third.tap(R.id.continueBtn)?.component?.className)
        assertTrue(third.isFinishing)
        // Passing the third screen sets showOnboard, the same flag laterStart sets to go straight
        // home.
        assertTrue(LoadingIndicator(app).showOnboard)

        // a free user sees the premium onboarding when the remote flag is on
        remoteFlag(true)
        // The finally block sets the flag back off even when the assertion fails.
        try {
            val again = Robolectric.buildActivity(ThirdOnBoardingActivity::class.java).setup().get()
            assertEquals(SubscriptionOnBoardingActivity::class.java.name, again.tap(R.id.continueBtn)?.component?.className)
        } finally {
            remoteFlag(false)
        }
    }

    /** The remote config answers [on] for the flag (the stand-in serves its values); the app fetches it. */
    @Suppress("UNCHECKED_CAST")
    private fun remoteFlag(on: Boolean) {
        // The private defaults field is read by reflection and cast to a mutable map, and this
        // unchecked cast is why the function suppresses the warning.
        val values = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        values["isOnboardingPaywallOn"] = on.toString()
        // A new manager is constructed so its fetch reads the value just written.
        RemoteConfigManager()
        shadowOf(Looper.getMainLooper()).idle() // the fetch completes on the main thread
        // This confirms the manager reports the flag before the screen is built, so a wrong
        // destination points at the screen and not the flag.
        assertEquals(on, RemoteConfigManager.isOnboardingPaywallOn())
    }

    @Test
    fun laterStart_goesStraightHome() {
        // Setting showOnboard to true recreates the state that finishing onboarding leaves.
        LoadingIndicator(app).showOnboard = true
        assertEquals(MainActivity::class.java.name, splashLeadsTo()?.component?.className)
    }

    @Test
    fun notificationStarts_routeByTheirExtras() {
        val forecast = Intent().putExtra("notification_action", "forecast")
        assertEquals(MainActivity::class.java.name, splashLeadsTo(forecast)?.component?.className)
        // Each call builds a fresh splash. The undefined action leads to the manage screen, while
        // the forecast action and a weather alert both lead home.
        val noLocation = Intent().putExtra("notification_action", "undefined")
        assertEquals(ManageActivity::class.java.name, splashLeadsTo(noLocation)?.component?.className)
        val alert = Intent().putExtra("is_weather_alert", true)
        assertEquals(MainActivity::class.java.name, splashLeadsTo(alert)?.component?.className)
    }

    companion object {
        /** Nothing leaves the machine: the app's servers point at a closed loopback port. */
        @BeforeClass
        @JvmStatic
        fun noServers() = TestUtil.closeServerUrls()
    }
}
