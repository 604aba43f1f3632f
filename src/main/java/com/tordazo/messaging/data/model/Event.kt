package com.tordazo.messaging.data.model

/**
 * One stored event as the backend receives it: category is the campaign id.
 */
data class Event(
    val id: Long,
    val time: String,
    val category: String,
    val name: String,
    val value: String
)
