/*
 * Gives an activity two ways to reach a rating. requestReview asks the in-app review API for a
 * review flow and launches it only after that request succeeds. openStoreListing opens the app's
 * store page directly.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.google.android.play.core.review.ReviewManagerFactory

object ReviewLauncher {
  fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val ratingFlow = manager.requestReviewFlow()

        // Nothing is launched, and onAvailabilityChanged is not called, unless the request succeeded.
        ratingFlow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Called with 1 on the success path, just before the review flow is launched.
                SupremoAdFacade.onAvailabilityChanged(1)
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }

     fun openStoreListing(activity: Activity) {
        try {
            // Tries the market: scheme first. If no app can handle it, the
            // ActivityNotFoundException branch opens the web listing for the same package name
            // instead.
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=${activity.packageName}")
            )
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
            )
            activity.startActivity(intent)
        }
    }

}
