package alerts.climate.widget.radar.forecast.live.local.weather.splash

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
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/2131886084"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(5)
        }
        return null
    }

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
        val next = third.tap(R.id.continueBtn)?.component?.className
        // a free user sees the premium onboarding when the remote flag is on, else home
        val expected = if (RemoteConfigManager.isOnboardingPaywallOn()) SubscriptionOnBoardingActivity::class.java
        else MainActivity::class.java
        assertEquals(expected.name, next)
        assertTrue(third.isFinishing)
        assertTrue(LoadingIndicator(app).showOnboard)
    }

    @Test
    fun laterStart_goesStraightHome() {
        LoadingIndicator(app).showOnboard = true
        assertEquals(MainActivity::class.java.name, splashLeadsTo()?.component?.className)
    }

    @Test
    fun notificationStarts_routeByTheirExtras() {
        val forecast = Intent().putExtra("notification_action", "forecast")
        assertEquals(MainActivity::class.java.name, splashLeadsTo(forecast)?.component?.className)
        val noLocation = Intent().putExtra("notification_action", "undefined")
        assertEquals(ManageActivity::class.java.name, splashLeadsTo(noLocation)?.component?.className)
        val alert = Intent().putExtra("is_weather_alert", true)
        assertEquals(MainActivity::class.java.name, splashLeadsTo(alert)?.component?.className)
    }

    companion object {
        /** Nothing leaves the machine: the app's servers point at a closed loopback port. */
        @BeforeClass
        @JvmStatic
        fun noServers() {
            listOf(
                "weather.api.url", "weather.pro.url", "weather.geo.url", "lottie.assets.url",
                "supremo.api.url", "messaging.api.url", "alerts.api.url", "horoscope.api.url"
            ).forEach { System.setProperty(it, "http://127.0.0.1:9/") }
        }
    }
}
