/*
 * Reads the device's Settings.Secure.ANDROID_ID through the given context's content resolver.
 */
package app.alerts

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceId(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID
    )
}
