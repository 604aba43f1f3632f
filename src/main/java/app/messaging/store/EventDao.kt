package app.messaging.store

import com.tordazo.messaging.data.db.EventEntity

/**
 * Reading events blocks; inserting and deleting must run inside a coroutine.
 */
interface EventDao {
    fun getAllEvents(): List<EventEntity>

    suspend fun insertEvent(event: EventEntity)

    suspend fun deleteEvent(event: EventEntity)
}
