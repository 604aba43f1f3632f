package device

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import com.tordazo.messaging.TordazoMessaging
import com.tordazo.messaging.data.db.MainDatabase
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import weather.alerts.AlertsManager

/**
 * Stand-in for what a device's process start does before the Application's onCreate, which
 * Robolectric leaves out (a Robolectric shadow of Application, registered in robolectric.properties
 * for the tests and the start): the device's ANDROID_ID, and the content providers that the manifest
 * declares (androidx.startup's WorkManager and ProcessLifecycleOwner, Firebase's init). Each test
 * builds a new Application, so the Koin context of the previous one is stopped first, and the
 * singletons that a new process starts without (the messaging SDK's client and database, the alerts
 * manager, the premium flag and the ad block it mirrors) are dropped.
 */
@Implements(Application::class)
class ShadowProcessStart : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    fun onCreate() {
        GlobalContext.stopKoin()
        (static(MainDatabase::class.java, "instance") as MainDatabase?)?.close()
        setStatic(MainDatabase::class.java, "instance", null)
        setStatic(TordazoMessaging::class.java, "instance", null)
        setStatic(TordazoMessaging::class.java, "appId", "")
        setStatic(AlertsManager::class.java, "INSTANCE", null)
        setStatic(WeatherFlow::class.java, "isActive", false)
        SupremoAdFacade.setTestMode(false)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(it.name) as Class<ContentProvider>
            Robolectric.setupContentProvider(type, it.authority)
        }
    }

    private fun static(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setStatic(type: Class<*>, name: String, value: Any?) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}
