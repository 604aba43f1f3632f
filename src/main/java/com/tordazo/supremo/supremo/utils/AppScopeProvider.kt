package com.tordazo.supremo.supremo.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.tordazo.supremo.supremo.base.SupremoImp
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Process-wide helpers of the SDK. */
object AppScopeProvider {

    /** Scope for the SDK's small background writes; lives as long as the process. */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Whether the user's consent (UMP) allows requesting ads. */
    fun hasConsent(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).canRequestAds()

    /** True in a debuggable build of the app the SDK runs in. */
    fun isDebug(): Boolean {
        val flags = SupremoImp.instance?.context?.applicationInfo?.flags ?: 0
        return flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
