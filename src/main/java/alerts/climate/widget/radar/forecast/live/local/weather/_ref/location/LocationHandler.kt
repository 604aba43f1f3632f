/*
 * Lifecycle observer that feeds the device's last known location to AppGeocoder once fine-location
 * permission is granted and the device location settings are satisfied. attachActivity must come
 * before onCreate, which uses the activity to register the settings-resolution launcher. The path
 * runs from requestLocationPermission through the permission dialog to checkLocationSettings.
 * Success there fetches the location directly. A resolvable failure opens the system settings
 * dialog instead, and onSettingsResult fetches the location if the user accepts. onDestroy drops
 * the activity and the launcher.
 */
package alerts.climate.widget.radar.forecast.live.local.weather._ref.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableStateFlow
import settings.AppSettings

class LocationHandler(
    private val appGeocoder: AppGeocoder
) : DefaultLifecycleObserver {

    private var prefs: AppSettings? = null
    private var activity: AppCompatActivity? = null
    private var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var locationClient: FusedLocationProviderClient? = null

    private val permissionState = MutableStateFlow(false)

    @SuppressLint("MissingPermission")
    private fun getOneTimeLocation() {
        // Returns quietly when no activity is attached, for example after onDestroy.
        activity ?: return
        with(activity!!) {
            val client = LocationServices.getFusedLocationProviderClient(this)
            // lastLocation may yield null when there is no cached fix, and then nothing is
            // geocoded.
            client
                .lastLocation
                .addOnSuccessListener { location ->
                    location?.let { appGeocoder.updateUserLocation(location) }
                }
        }
    }

    /**
     * Builds a high-accuracy request with a 1000 ms interval, used only to ask whether the current
     * device settings can satisfy it.
     */
    private fun checkLocationSettings(activity: AppCompatActivity) {
        // 1. LocationRequest
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, 1000
        ).build()

        // 2. LocationSettingsRequest
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Asks for the resolution dialog to be offered whenever the settings fall short.
        builder.setAlwaysShow(true)

        // 3. Client
        val client: SettingsClient? = LocationServices.getSettingsClient(activity)

        // 4. Task
        val task: Task<LocationSettingsResponse>? = client?.checkLocationSettings(builder.build())
        task?.apply {
            addOnSuccessListener {
                permissionState.value = true
                getOneTimeLocation()
                prefs?.setUseCurrentLocation(true)
            }
            addOnFailureListener {
                // Only resolvable failures lead to the settings dialog. Other failures end without
                // a location or a preference change.
                if (it is ResolvableApiException) {
                    try {
                        val req = IntentSenderRequest.Builder(it.resolution).build()

                        // The outcome arrives in onSettingsResult. The launcher is null before
                        // onCreate and after onDestroy, and then nothing launches.
                        settingsLauncher?.launch(req)
                    } catch (e: IntentSender.SendIntentException) {
                        // The settings resolution could not be started
                    }
                }
            }
        }
    }

    /**
     * onGranted fires as soon as permission is granted, before the settings check finishes, so it
     * does not mean a location was obtained. Without an attached activity, neither callback runs.
     */
    fun requestLocationPermission(
        onGranted: () -> Unit,
        onFailed: () -> Unit
    ) {
        activity?.let {
            LocationPermission.requestFineLocation(it) { locationPermission ->
                if (locationPermission) {
                    checkLocationSettings(it)
                    onGranted()
                } else {
                    onFailed()
                }
            }
        }
    }

    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
        prefs = AppSettings.getInstance(activity)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        prefs?.isUseCurrentLocation()
        activity?.let {
            permissionState.value = LocationPermission.isFineLocationGranted(it)
        }

        activity?.let {
            // Registering here, in onCreate, meets the AndroidX rule that launchers be registered
            // before the activity is started.
            settingsLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                onSettingsResult(result)
            }
        }
        activity?.let { locationClient = LocationServices.getFusedLocationProviderClient(it) }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // Cancelled or any other result codes leave the location and the preference untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            getOneTimeLocation()
            prefs?.setUseCurrentLocation(true)
        }
    }

    /**
     * Clears references to the destroyed activity and its launcher. prefs and locationClient are
     * kept.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
        settingsLauncher = null
        super.onDestroy(owner)
    }
}
