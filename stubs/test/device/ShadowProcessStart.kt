package device

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import android.app.Application
import android.content.Context
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.tordazo.iaus.InAppUpdateManager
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
 * manager, the premium flag and the ad block it mirrors, the time of the last tap that the click
 * guard of ViewExt keeps, the in-app update's once-a-process guard) are dropped; the process lifecycle, which
 * androidx.startup sets up only for the first Application of the JVM, starts afresh for this one.
 */
@Implements(Application::class)
class ShadowProcessStart : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    fun onCreate() {
        GlobalContext.stopKoin()
        // the old database is dropped, not closed: a coroutine of the last test may still be opening it
        setStatic(MainDatabase::class.java, "instance", null)
        setStatic(TordazoMessaging::class.java, "instance", null)
        setStatic(TordazoMessaging::class.java, "appId", "")
        setStatic(AlertsManager::class.java, "INSTANCE", null)
        setStatic(WeatherFlow::class.java, "isActive", false)
        setStatic(Class.forName("alerts.climate.widget.radar.forecast.live.local.weather.utils.ext.ViewExtKt"), "lastClickTime", 0L)
        setStatic(InAppUpdateManager::class.java, "initialized", false)
        SupremoAdFacade.setTestMode(false)
        // androidx.startup runs its initializers once per JVM: a later Application gets the
        // process lifecycle of a new process here, counting its own activities from none
        if (static(AppInitializer::class.java, "sInstance") != null) freshProcessLifecycle()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(it.name) as Class<ContentProvider>
            Robolectric.setupContentProvider(type, it.authority)
        }
    }

    private fun freshProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        val registry = owner.lifecycle as LifecycleRegistry
        if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java)
            .invoke(owner, app)
    }

    private fun static(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setStatic(type: Class<*>, name: String, value: Any?) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}
