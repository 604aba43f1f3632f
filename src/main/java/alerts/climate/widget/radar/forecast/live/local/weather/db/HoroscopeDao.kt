package alerts.climate.widget.radar.forecast.live.local.weather.db

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HoroscopeDao {

    /**
     * Null when nothing is stored under this uid (sign, language and year, as the repository
     * builds it). Inserts with an existing primary key overwrite that row.
     */
    @Query("SELECT * FROM Horoscope WHERE uid=:uid")
    fun getHoroscope(uid: String): Horoscope?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg horoscopes: Horoscope)

}
