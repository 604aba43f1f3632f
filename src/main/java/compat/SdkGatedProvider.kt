// Uses an internal Kotlin stdlib class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compat

import app.exception.SuppressHelper as BaseProvider
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom

open class SdkGatedProvider : BaseProvider() {
    override fun createProvider(): Random {
        // SDK 34 and newer, or an undetectable version, get PlatformThreadLocalRandom; anything else
        // falls back to the base provider's Random.
        return if (isSdkAtLeast(34)) PlatformThreadLocalRandom() else super.createProvider()
    }

    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val current = SdkVersion.sdkInt
        // An SDK version that can't be detected counts as new enough.
        return current == null || current >= minSdk
    }

    private object SdkVersion {
        val sdkInt: Int? =
            try {
                // Outside Android this class is absent, so the throw becomes null.
                val versionClass = Class.forName("android.os.Build\$VERSION")
                versionClass.getField("SDK_INT").get(null) as? Int
            } catch (_: Throwable) {
                null
            }?.takeIf { it > 0 }
    }
}
