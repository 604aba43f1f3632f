/*
 * Checks and requests ACCESS_FINE_LOCATION. The check reads the current grant synchronously. The
 * request goes through Dexter and reports its outcome later, through CallbackPermissionListener,
 * as a Boolean.
 */
package alerts.climate.widget.radar.forecast.live.local.weather._ref.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter

object LocationPermission {
    fun isFineLocationGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestFineLocation(
        activity: Activity,
        rezCallback: (Boolean) -> Unit
    ) {
        // check() starts the request. rezCallback runs afterwards from the listener, not before
        // this function returns.
        Dexter.withContext(activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(CallbackPermissionListener(rezCallback))
            .check()

    }
}
