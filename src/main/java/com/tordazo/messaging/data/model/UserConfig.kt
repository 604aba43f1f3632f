package com.tordazo.messaging.data.model

/**
 * What the messaging backend registers for this device; stored in the token table through
 * Converters (Gson), so the field names are also the stored and sent form.
 */
data class UserConfig(
    val token: String,
    val timeZone: String,
    val language: String,
    val extra: String,
    val appId: String
)
