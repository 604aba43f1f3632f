package com.tordazo.messaging.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tordazo.messaging.data.model.UserConfig

/**
 * The last user config the backend accepted. One row: saving replaces it.
 */
@Entity(tableName = "token")
data class TokenEntity(
    @PrimaryKey
    val id: Int = 0,
    val userConfig: UserConfig,
    val timestamp: Long
)
