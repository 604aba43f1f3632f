/*
 * Upload body pairing the app id with the events sent in one request.
 */
package com.tordazo.messaging.data.model

data class EventLogRequest(
    val appId: String,
    val events: List<Event>
)
