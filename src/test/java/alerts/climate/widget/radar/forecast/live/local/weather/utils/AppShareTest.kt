/*
 * Checks that AppShare.shareApp starts a chooser that wraps an ACTION_SEND of plain text: the app
 * name, a space, a newline and the Play Store details link for the app's package id.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppShareTest {

    @Test
    fun shareSendsTheAppNameAndStoreLinkAsPlainText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppShare.shareApp(activity)
        // nextStartedActivity takes the chooser intent from the activity's queue of started
        // intents.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The deprecated untyped getParcelableExtra is used; the overload that takes a class
        // exists only from API 33.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(
            activity.getString(R.string.app_name) + " \nhttps://play.google.com/store/apps/details?id=alerts.climate.widget.radar.forecast.live.local.weather",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
