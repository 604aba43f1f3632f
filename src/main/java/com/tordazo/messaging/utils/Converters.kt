/*
 * Room type converters that store a UserConfig as a Gson JSON string column and rebuild the object
 * from that string when it is read back.
 */
package com.tordazo.messaging.utils

import androidx.room.TypeConverter
import com.tordazo.messaging.data.model.UserConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun fromUserConfigToString(value: UserConfig): String {
        return Gson().toJson(value, object : TypeToken<UserConfig>() {}.type)
    }

    @TypeConverter
    fun toUserConfigFromString(value: String): UserConfig {
        return Gson().fromJson(value, object : TypeToken<UserConfig>() {}.type)
    }
}
