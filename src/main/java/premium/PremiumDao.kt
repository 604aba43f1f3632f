package premium

import alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The premium_state table holds one row (PremiumState's id defaults to 0).
 */
@Dao
interface PremiumDao {

    /** Emits the row on every change; null while nothing is stored. */
    @Query("SELECT * FROM premium_state LIMIT 1")
    fun observePremium(): Flow<PremiumState?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(state: PremiumState)
}
