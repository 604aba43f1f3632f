package com.tordazo.messaging.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An event kept until EventLogWorker has uploaded it (RECEIVED, OPENED or ERROR, with its campaign).
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val eventName: String,
    val properties: String,
    val campaignId: String,
    val time: String
)
