/*
 * Small UI helpers: building popular-location rows, 400 ms fades sharing one view animator, a
 * blank-text test and a location permission check.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopular
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopularWrapper

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

fun List<LocationModelPopular>.toPopularWrappers(): ArrayList<LocationModelPopularWrapper> {
    val items = ArrayList<LocationModelPopularWrapper>()
    forEachIndexed { index, place ->
        items += LocationModelPopularWrapper(
            locationModelPopular = place,
            viewType = 11
        )

        // A wrapper with no location goes after the first place only, unless the app is ad-free.
        // Three places give view types 11, 7, 11, 11 (11, 11, 11 when ad-free); an empty list
        // gives an empty result.
        if (index == 0 && !WeatherFlow.isAdFree()) {
            items += LocationModelPopularWrapper(
                locationModelPopular = null,
                viewType = 7
            )
        }
    }
    return items
}

fun View.fadeOut() {
    animate().alpha(0f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            this@fadeOut.visibility = View.GONE
            // Clearing the listener stops a later animation on the same view from hiding it again.
            this@fadeOut.animate().setListener(null)
        }
    })
}

fun String.isBlankText(): Boolean {
    // Only spaces and \n are removed, so "\r\n" is not blank, while "" and " \n " are.
    val stripped = replace(" ", "").replace("\n", "")
    return stripped.isEmpty()
}

/*Location start*/
fun hasLocationPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

/*Location end*/

fun View.fadeIn() {
    visibility = View.VISIBLE
    // Clearing the listener first stops a pending fadeOut from setting GONE when it ends.
    animate().setListener(null).alpha(1f).setDuration(400)
}
