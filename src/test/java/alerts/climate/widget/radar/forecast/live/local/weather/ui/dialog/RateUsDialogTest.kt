package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus.RateUsManager
import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate-us prompt as home shows it: on counted launches only, and a like opens the store. */
@RunWith(RobolectricTestRunner::class)
class RateUsDialogTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsOnCountedLaunchesOnly_andALikeOpensTheStoreListing() {
        // RateUsManager is one object per test run: its prefs are those of the first Application
        @Suppress("UNCHECKED_CAST")
        (RateUsManager::class.java.getDeclaredField("sharedPref\$delegate").apply { isAccessible = true }
            .get(RateUsManager) as Lazy<SharedPreferences>).value.edit().clear().commit()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shown: Dialog? = null
        val launch = {
            RateUsManager.resetAndIncrementCounter()   // as MainActivity does once its list is there
            var skipped = false
            RateUsDialog.showRateUs(home, finishActivityOnDismiss = false, ignoreDelay = false) { skipped = true }
            shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            assertEquals(skipped, shown == null)
            shown != null
        }
        assertTrue(launch())                           // 1
        shown!!.dismiss()
        assertEquals(listOf(false, true), (2..3).map { launch() })
        shown!!.findViewById<android.view.View>(R.id.btn_positive).performClick()
        assertFalse(shown!!.isShowing)
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        // rated: not again, not even on a counted launch (6)
        assertEquals(listOf(false, false, false), (4..6).map { launch() })
    }
}
