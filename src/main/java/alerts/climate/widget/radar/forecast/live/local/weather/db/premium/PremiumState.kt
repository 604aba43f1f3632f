/*
 * Room premium_state row holding the premium flag; defaults are id 0 and not premium.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.db.premium

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "premium_state")
data class PremiumState(
    @PrimaryKey() val id: Int = 0,
    val isPremium: Boolean = false
)
