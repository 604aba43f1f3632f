/*
 * Saves a token, replacing any row with the same key, and reads back the first row, or null when
 * the table is empty.
 */
package app.messaging.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tordazo.messaging.data.db.TokenEntity

@Dao
interface TokenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveToken(token: TokenEntity)

    @Query("SELECT * FROM token LIMIT 1")
    fun getToken(): TokenEntity?
}
