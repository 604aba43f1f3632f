/*
 * Room access to stored events. getAllEvents is not a suspend function, so Room rejects calls to
 * it on the main thread by default.
 */
package app.messaging.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.tordazo.messaging.data.db.EventEntity

@Dao
interface EventDao {
    @Query("SELECT * FROM events")
    fun getAllEvents(): List<EventEntity>

    @Insert
    suspend fun insertEvent(event: EventEntity)

    @Delete
    suspend fun deleteEvent(event: EventEntity)
}
