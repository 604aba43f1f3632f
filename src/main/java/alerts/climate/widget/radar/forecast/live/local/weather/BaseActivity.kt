/*
 * Base activity that applies the saved locale, polls network connectivity into LiveData, and
 * requests the notification permission on Android 13 and later. onCreate sets the locale before
 * calling super, then starts a polling loop in a coroutine scope that onDestroy cancels. The
 * database, preferences, location client and loading indicator are created lazily on first use.
 * When the permission is granted through the launcher, the alerts manager saves a token.
 */
package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LocaleHelper
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.permission.NotificationPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoin
import weather.alerts.AlertsManager

open class BaseActivity : AppCompatActivity() {
    /**
     * Resolved from Koin on first access; the synchronized lazy runs the lookup only once even if
     * several threads read it at the same time.
     */
    val database: AppDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(AppDatabase::class, null, null)
    }

    private val sharedPreferences by lazy {
        getSharedPreferences("SharedPref", MODE_PRIVATE)
    }

    val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    private val internetLiveData = MutableLiveData<Boolean>()
    private val internetScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Read-only view of internetLiveData for observers; values are posted from a background
     * thread, so observers receive them on the main thread.
     */
    val internetStatus: LiveData<Boolean> = internetLiveData

    private val isConnectedLazy by lazy {
        isInternetConnected()
    }

    val helper by lazy { LoadingIndicator(this) }

    /**
     * Registered during field initialization because an activity must register result launchers
     * before it reaches the STARTED state.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onPermissionResult(this)
    )

    /**
     * Does nothing below API 33 or when the permission is already held; otherwise the result goes
     * to onPermissionResult.
     */
    fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationPermission.isGranted(this)) {
                runBlocking {
                    SupremoAdFacade.onAvailabilityChanged(1)
                }

                // Directly ask for the permission
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Uses the older request-code API, so the result arrives in onRequestPermissionsResult and not
     * in the launcher callback; no token is saved from here.
     */
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 1 is the request code passed to onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf<String>("android.permission.POST_NOTIFICATIONS"), 1)
            }
        }
    }

    /**
     * Each run posts the current status, waits 15 seconds, then launches the next run in the same
     * scope. The loop ends only when internetScope is cancelled, and calling this again starts a
     * second loop running in parallel.
     */
    open fun startCheckingInternet() {
        internetScope.launch {
            internetLiveData.postValue(isInternetConnected())
            delay(15000)
            startCheckingInternet()
        }
    }

    open fun isInternetConnected(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Returns false both when there is no active network and when one exists but is not
        // connected.
        return networkInfo != null && networkInfo.isConnected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the locale is already set when the superclass and
        // subclasses build their UI.
        LocaleHelper.setLocale(this)
        super.onCreate(savedInstanceState)
        startCheckingInternet()
    }

    override fun onDestroy() {
        // Cancelling stops any pending delay, which ends the polling loop; a cancelled scope
        // cannot launch again.
        internetScope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Takes the activity as a parameter because the callback is built while the activity is
         * still being initialized; a denial does nothing, and a grant saves the token using the
         * application context.
         */
        private fun onPermissionResult(activity: BaseActivity) = ActivityResultCallback<Boolean> { isGranted ->
            if (isGranted) {
                AlertsManager.getOrCreate(activity.applicationContext)
                    .saveToken()
            }
        }
    }
}
