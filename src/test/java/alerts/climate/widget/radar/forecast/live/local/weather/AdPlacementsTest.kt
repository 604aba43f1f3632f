package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil.idleUntil
import alerts.climate.widget.radar.forecast.live.local.weather.settings.activity.SettingsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.splash.SplashActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.InterstitialDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.FirstOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdActivity
import com.tordazo.supremo.server.SupremoAdServer
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.LoadState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The app's ad placements as the app asks for them, on the ad server replacement and the Google
 * Mobile Ads stand-in: the start's initAds and the splash interstitial, interstitials between
 * screens, banners, onboarding natives, the app-open ad on return, and premium turning them off.
 */
@RunWith(RobolectricTestRunner::class)
class AdPlacementsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var adsShown = 0

    @After
    fun tearDown() {
        BillingClient.setPurchase(null)
        // the splash schedules the daily push: no work of this test may run on into the next one
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The next screen started, a full-screen ad on the way being closed after a second, as a user would. */
    private fun nextScreen(timeoutMs: Long = 20000): Intent? {
        repeat((timeoutMs / 100).toInt()) {
            idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == AdActivity::class.java.name) closeAd(next)
            else if (next != null) return next
            Thread.sleep(5)
        }
        return null
    }

    private fun closeAd(intent: Intent) {
        adsShown++
        TestUtil.closeAd(intent, afterMs = 1000)
    }

    /** The launcher's start: the splash runs AdManager.initAds. */
    private fun splash(): ActivityController<SplashActivity> {
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.splash_video}"), ShadowMediaPlayer.MediaInfo(1000, 0))
        return Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    /** The SDK is ready when the start's initAds has its config. */
    private fun startedWithAds(): ActivityController<SplashActivity> {
        val splash = splash()
        idleUntil(10000) { SupremoAdFacade.statusLiveData.value == LoadState.DONE }
        nextScreen()
        adsShown = 0
        return splash
    }

    @Test
    fun start_fetchesTheConfig_reportsCounts_andShowsTheSplashInterstitial() {
        splash()
        assertEquals(FirstOnBoardingActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals(1, adsShown)
        // a unit that only the server's config names
        assertNotNull(SupremoImp.instance!!.supremoData.findUnit("Weather-2_inter_back_1670599976800", AdType.INTERSTITIAL))
        idleUntil { server.reportsReceived("YOUR_SUPREMO_APP_ID") >= 1 }
    }

    @Test
    fun premiumStart_splashMovesOnWithoutAnAd() {
        BillingClient.setPurchase("no_ads_version", BillingClient.ProductType.INAPP)
        idleUntil { WeatherFlow.isPremium() }
        splash()
        assertEquals(FirstOnBoardingActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals(0, adsShown)
    }

    @Test
    fun betweenScreens_interstitialsFollowTheirFrequency_andUnknownOrNotDueOnesAreSkipped() {
        startedWithAds()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the "continue" prompt, four times: the unit's probability 13 shows every 4th call
        repeat(4) {
            val dialog = InterstitialDialog(activity).apply { show() }
            dialog.findViewById<View>(R.id.action).performClick()
            nextScreen(2000)
        }
        assertEquals(1, adsShown)

        // AdHelper: when an update is due it asks for its placement (which no config names), else not at all
        var closes = 0
        // a first start: never updated, so an update is due
        AdHelper.showInterstitial(activity) { closes++ }
        PrefsUtils(app).markUpdated()
        AdHelper.showInterstitial(activity) { closes++ }
        idleUntil { closes == 2 }
        assertEquals(null, nextScreen(1000))
    }

    @Test
    fun bannersAndOnboardingNatives_showTheirAds() {
        startedWithAds()
        val units = Robolectric.buildActivity(SettingsActivity::class.java, Intent("SHOW_UNIT")).setup().get()
        idleUntil(5000) { TestUtil.visibleTexts(units.window.decorView).count { it == "Ad" } >= 2 }

        val onboarding = Robolectric.buildActivity(FirstOnBoardingActivity::class.java).setup().get()
        idleUntil(5000) { TestUtil.visibleTexts(onboarding.window.decorView).contains("Ad") }
    }

    @Test
    fun appOpenAd_onReturn_exceptOnExcludedScreens() {
        startedWithAds().pause().stop().destroy()
        /** A screen opened after the app was in the background for a while. */
        fun returnTo(type: Class<out Activity>): Int {
            idle(1000)
            val before = adsShown
            val controller = Robolectric.buildActivity(type).setup()
            nextScreen(3000)
            controller.pause().stop().destroy()
            return adsShown - before
        }
        assertEquals(0, returnTo(FirstOnBoardingActivity::class.java))
        assertEquals(1, returnTo(SettingsActivity::class.java))
    }

    companion object {
        private lateinit var server: SupremoAdServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = SupremoAdServer()
            System.setProperty("supremo.api.url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
