/*
 * Fetches Firebase Remote Config whenever an instance is constructed, then copies the
 * "isOnboardingPaywallOn" flag into a companion field that callers read without an instance. The
 * flag reads false until a fetch-and-activate succeeds. A failed task keeps whatever value was
 * last stored.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigManager {
    companion object {
        private var onboardingPaywallOn = false
        fun isOnboardingPaywallOn(): Boolean {
            return onboardingPaywallOn
        }
    }

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Within an hour of the last successful fetch, fetchAndActivate serves cached values instead
     * of going to the network.
     */
    private val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 }

    init {
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { onConfigFetched(it) }
    }

    private fun onConfigFetched(task: Task<Boolean>) {
        if (!task.isSuccessful) {
            return
        }
        // Runs asynchronously, so calls to isOnboardingPaywallOn made before this point still see
        // the old value.
        onboardingPaywallOn = remoteConfig.getBoolean("isOnboardingPaywallOn")
    }
}
