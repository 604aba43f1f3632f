/*
 * Builds the UserConfig for a push token from the first configured locale's language, the default
 * time zone id, the serialized extra pairs and TordazoMessaging.appId.
 */
package com.tordazo.messaging.utils

import android.content.Context

import com.tordazo.messaging.TordazoMessaging
import com.tordazo.messaging.data.model.UserConfig

import java.util.Locale

class UserConfigFactory(private val context: Context) {
    fun createUserConfig(token: String, additionalInfo: List<Pair<String, String>>): UserConfig {
        // Any exception while reading the locale falls back to English, making the language "en".
        val userLocales = try {
            context.resources.configuration.locales[0]
        } catch (e: Exception) {
            Locale.ENGLISH
        }
        return UserConfig(
            token,
            TimeZoneProvider.getTimeZoneId(),
            userLocales.language,
            additionalInfo.joinPairs() ?: "",
            TordazoMessaging.appId
        )
    }
}
