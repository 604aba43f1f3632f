package device

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * Stand-in for what a device's process start does before the Application's onCreate, which
 * Robolectric leaves out (a Robolectric shadow of Application, registered in robolectric.properties
 * for the tests and the start): the device's ANDROID_ID, and the content providers that the manifest
 * declares (androidx.startup's WorkManager and ProcessLifecycleOwner, Firebase's init). Each test
 * builds a new Application, so the Koin context of the previous one is stopped first.
 */
@Implements(Application::class)
class ShadowProcessStart : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    fun onCreate() {
        GlobalContext.stopKoin()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(it.name) as Class<ContentProvider>
            Robolectric.setupContentProvider(type, it.authority)
        }
    }
}
