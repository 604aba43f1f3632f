/*
 * Returns the device's default time zone id, such as "UTC", at call time.
 */
package com.tordazo.messaging.utils

import java.util.TimeZone

object TimeZoneProvider {
    fun getTimeZoneId(): String {
        val tz = TimeZone.getDefault()
        return tz.id
    }
}
