/*
 * Drives the ad SDK through its public entry points under Robolectric, against a local
 * SupremoAdServer that serves a temporary applications.json. Before each test the server starts,
 * its URL goes into supremo.api.url, and the facade's appId is set. initAds then builds the SDK as
 * the app does and waits until statusLiveData leaves PROGRESS. The tests cover the config fetch
 * and count reports, the fallback when the server cannot be reached, showing and closing an
 * interstitial, test mode, banners, native views, and units that end without an ad.
 */
package com.tordazo.supremo.supremo

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import android.app.Activity
import android.app.Application
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.tordazo.supremo.server.SupremoAdServer
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.base.SupremoBuilder
import com.tordazo.supremo.supremo.base.SupremoImp
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.LoadState
import com.tordazo.supremo.supremo.storage.PrefUtils
import com.tordazo.supremo.supremo.units.inter.InterAdController
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView
import com.tordazo.supremo.supremo.utils.AdFlags
import dialog.AdDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.ServerSocket

/** The ad SDK's jobs through its own entry points, as the app's AdManager and screens call them. */
@RunWith(RobolectricTestRunner::class)
class SupremoAdFacadeTest {
    /**
     * Gives each test its own applications.json, deleted after it.
     */
    @get:Rule val tmp = TemporaryFolder()

    private lateinit var app: Application
    private lateinit var server: SupremoAdServer

    // Ad unit ids differ per test: the SDK caches loaded ads per id for the whole process.
    private val n = (++testCount).toString().padStart(2, '0')
    /**
     * With n = "01" the first test's interstitial id ends in 0000000101; padStart keeps the ids
     * the same length up to 99 tests.
     */
    private val interId = "ca-app-pub-0000000000000000/00000001$n"
    private val bannerId = "ca-app-pub-0000000000000000/00000002$n"
    private val nativeId = "ca-app-pub-0000000000000000/00000003$n"

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        val data = File(tmp.root, "applications.json")
        // The server's config: inter_main with probability 12, inter_off disabled, inter_bad and
        // banner_main enabled. native_main is only in the app's own units, and inter_bad's
        // app-side id is not a valid ad unit id.
        data.writeText("""{"applications":[{"id":"test-app","units":[
            {"key":"inter_main","probability":12,"enabled":true},
            {"key":"inter_off","enabled":false},
            {"key":"inter_bad","enabled":true},
            {"key":"banner_main","enabled":true}]}]}""")
        server = SupremoAdServer(data)
        // unreachableServer overwrites this property before its initAds, so each test's own value
        // must be in place before the SDK is built.
        System.setProperty("supremo.api.url", server.url)
        SupremoAdFacade.appId = "test-app"
    }

    @After
    fun stop() {
        // Test mode goes back off because the facade's state is static here and would otherwise
        // carry into the next test.
        SupremoAdFacade.setTestMode(false)
        server.close()
    }

    /** The app's AdManager.initAds, with this test's units. */
    private fun initAds(): LoadState {
        // Registers five units, one per key. idleUntil runs the loopers until the status leaves
        // PROGRESS, so the result is the final state, such as DONE or EXCEPTION; the !! assumes a
        // value was posted.
        SupremoBuilder(app)
            .addAdUnit(AdType.INTERSTITIAL, "inter_main", interId)
            .addAdUnit(AdType.INTERSTITIAL, "inter_off", "ca-app-pub-0000000000000000/0000000400")
            .addAdUnit(AdType.INTERSTITIAL, "inter_bad", "not-an-ad-unit-id")
            .addAdUnit(AdType.BANNER, "banner_main", bannerId)
            .addAdUnit(AdType.NATIVE, "native_main", nativeId)
            .addNetworkExtras(AdActivity::class.java)
            .setAdFlags(AdFlags(true))
            .build()
        TestUtil.idleUntil { SupremoAdFacade.statusLiveData.value != LoadState.PROGRESS }
        return SupremoAdFacade.statusLiveData.value!!
    }

    /**
     * Counts an interstitial as loaded once the SDK's state holds an ad for this test's own inter
     * id.
     */
    private fun interLoaded() = SupremoImp.state.getInterstitialAd(interId) != null

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun init_fetchesConfigFromServer_andReportsCounts() {
        assertEquals(LoadState.DONE, initAds())
        val config = SupremoImp.instance!!.supremoData
        assertEquals(12, config.findUnit("inter_main", AdType.INTERSTITIAL)!!.probability)
        assertFalse(config.findUnit("inter_off", AdType.INTERSTITIAL)!!.enabled)
        // The first report and a loaded inter_main must both arrive before the second start, or
        // the counts below would be incomplete.
        TestUtil.idleUntil { server.reportsReceived("test-app") == 1 && interLoaded() }

        // the next start reports what was counted for interstitials (type 3): loads started (1) for
        // inter_main and inter_bad, inter_main loaded (2) once, inter_bad failed (4) (the new session
        // may already have counted its own retry of inter_bad)
        TestUtil.idleUntil { PrefUtils(app).getCount("43") == 1 }
        // The second start sends the first session's counts; each key is event code then ad type,
        // so counts[13] means loads started (1) for interstitials (3).
        initAds()
        TestUtil.idleUntil { server.reportsReceived("test-app") == 2 }
        val counts = server.reports("test-app")
        // At least 2, since inter_main and inter_bad both started loading; counts[43] is failures
        // and counts[23] is loads.
        assertTrue(counts.toString(), counts[13]!! >= 2)
        assertEquals(1, counts[23])
        assertTrue(counts.toString(), counts[43]!! >= 1)
    }

    @Test
    fun unreachableServer_keepsTheAppsOwnConfig() {
        // Binding a ServerSocket to port 0 and closing it leaves a local port with nothing
        // listening, so the fetch fails and init ends in EXCEPTION.
        System.setProperty("supremo.api.url", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        assertEquals(LoadState.EXCEPTION, initAds())
        val config = SupremoImp.instance!!.supremoData
        // The app's own units have inter_off enabled, unlike the server's config, and inter_main
        // still loads without the server.
        assertTrue(config.findUnit("inter_off", AdType.INTERSTITIAL)!!.enabled)
        TestUtil.idleUntil { interLoaded() }
    }

    @Test
    fun showInter_showsTheAdAndReportsItsClose() {
        initAds()
        TestUtil.idleUntil { interLoaded() }
        var closed: Boolean? = null
        // The callback gets the show's result; it stays null until the ad closes.
        SupremoAdFacade.showInter(activity(), "inter_main") { closed = it }
        // Robolectric only records the started activity, so the test builds AdActivity itself from
        // that recorded intent.
        TestUtil.idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(TestUtil.visibleTexts(ad.get().window.decorView).contains("Ad"))
        assertTrue(InterAdController.enabled)
        assertNull(closed)
        ad.get().findViewById<FrameLayout>(android.R.id.content).let { root ->
            val close = (root.getChildAt(0) as FrameLayout).getChildAt(1) as Button
            close.performClick()
        }
        // The close result and the disabled InterAdController are checked only after the ad
        // activity is paused, stopped and destroyed.
        ad.pause().stop().destroy()

        assertEquals(true, closed)
        assertFalse(InterAdController.enabled)
        // the shown ad is used up; the unit loads the next one
        assertNull(SupremoImp.state.getInterstitialAd(interId))
        TestUtil.idleUntil { interLoaded() }
    }

    @Test
    fun premium_testModeTurnsAdsOff() {
        initAds()
        SupremoAdFacade.setTestMode(true)
        val activity = activity()
        var closed: Boolean? = null
        SupremoAdFacade.showInter(activity, "inter_main") { closed = it }
        // In test mode showInter reports true at once and starts no activity.
        TestUtil.idleUntil { closed != null }
        assertEquals(true, closed)
        assertNull(shadowOf(app).peekNextStartedActivity())

        assertFalse(SupremoAdFacade.isAvailable("banner_main"))
        val frame = FrameLayout(activity)
        SupremoAdFacade.showBannerDefault(activity, frame, "banner_main")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The banner call still adds an AdView to the frame, but with no children, so nothing is
        // shown.
        assertEquals(0, (frame.getChildAt(0) as AdView).childCount)
    }

    @Test
    fun showBanner_showsThePlaceholder() {
        initAds()
        val activity = activity()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        assertTrue(SupremoAdFacade.isAvailable("banner_main"))
        SupremoAdFacade.showBannerDefault(activity, frame, "banner_main")
        // The wait ends when the frame shows visible "Ad" text.
        TestUtil.idleUntil { TestUtil.visibleTexts(frame).contains("Ad") }
    }

    @Test
    fun nativeAdView_bindsTheLoadedAd() {
        initAds()
        val view = NativeAdUnitView(activity())
        // The layout is set before setKey, whose callback fires once the loaded ad is bound; the
        // header and button text come from that ad.
        view.setLayout(R.layout.supremo_native_ad)
        var loaded = false
        view.setKey("native_main") { loaded = true }
        TestUtil.idleUntil { loaded }
        assertEquals("Ad", view.findViewById<TextView>(R.id.text_header).text.toString())
        assertEquals("Open", view.findViewById<TextView>(R.id.button_text).text.toString())
    }

    @Test
    fun showInter_unavailableOrFailingUnitsEndWithoutAd() {
        initAds()
        val activity = activity()
        val results = mutableListOf<Boolean>()
        // inter_off, disabled in the server's config, and the unknown no_such_key each end with
        // false.
        SupremoAdFacade.showInter(activity, "inter_off") { results += it }
        TestUtil.idleUntil { results.size == 1 }
        SupremoAdFacade.showInter(activity, "no_such_key") { results += it }
        TestUtil.idleUntil { results.size == 2 }
        assertEquals(listOf(false, false), results)

        // a unit whose ad fails to load: a loading dialog while it loads, then the show ends with false
        SupremoAdFacade.showInter(activity, "inter_bad") { results += it }
        TestUtil.idleUntil { results.size == 3 }
        assertEquals(false, results[2])
        // inter_bad shows an AdDialog while it loads, and the dialog is closed again once the load
        // fails.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AdDialog)
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /**
     * testCount lives in the companion because JUnit makes a new instance per test; each instance
     * takes the next number.
     */
    companion object {
        private var testCount = 0
    }
}
