package alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewLauncherTest {

    @Test
    fun storeListingOpensTheStoreAppOrElseTheWebPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReviewLauncher.openStoreListing(activity)
        // Robolectric accepts every start by default, so the market intent is what gets queued.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        // No store app: only a browser takes the web listing.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // With checkActivities on, startActivity throws for any intent no registered activity
        // resolves, so the market link fails and only the web intent registered above can start.
        shadowOf(activity.application).checkActivities(true)
        ReviewLauncher.openStoreListing(activity)
        assertEquals(web.dataString, shadowOf(activity).nextStartedActivity.dataString)
    }
}
