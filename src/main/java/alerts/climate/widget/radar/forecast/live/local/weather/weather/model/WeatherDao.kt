/*
 * Room data access for saved locations, popular locations and the weather rows tied to them.
 * Current, hourly and daily rows are linked to a location through location_id. Most methods are
 * blocking and, under Room's default rules, must run off the main thread. The Flow and suspend
 * methods handle threading themselves. Every insert uses REPLACE, so a row whose key already
 * exists is deleted and written again.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface WeatherDao {

    //Current weather
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentWeather(vararg currentArray: Current)

    /**
     * List overload with the same REPLACE rule; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentWeather(current: List<Current>)

    /**
     * Matches on the primary key, so an unknown key changes nothing; REPLACE only settles
     * constraint conflicts that the update causes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCurrentWeather(current: Current)

    /**
     * In SQL "= NULL" never matches, so a null locationId returns null here, and the
     * location_id-based deletes below remove nothing.
     */
    @Transaction
    @Query("SELECT * FROM Current WHERE location_id = :locationId")
    fun getCurrentWeather(locationId: Long?): Current?

    @Query("DELETE FROM Current WHERE location_id = :locationId")
    fun deleteCurrentWeather(locationId: Long?)

    /**
     * Clears current weather for every location at once.
     */
    @Query("DELETE FROM Current")
    fun deleteAllWeathers()

    //Hourly weather
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHourly(vararg hourlies: Hourly)

    /**
     * Returns an empty list, not null, when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM Hourly WHERE location_id = :locationId")
    fun getHourlyWeather(locationId: Long?): List<Hourly>

    /**
     * Removes only that location's hourly rows.
     */
    @Query("DELETE FROM Hourly WHERE location_id = :locationId")
    fun deleteHourly(locationId: Long?)

    //Daily weather
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDaily(vararg dailies: Daily)

    @Transaction
    @Query("SELECT * FROM Daily WHERE location_id = :locationId")
    fun getDailyWeather(locationId: Long?): List<Daily>

    /**
     * Removes only that location's daily rows.
     */
    @Query("DELETE FROM Daily WHERE location_id = :locationId")
    fun deleteDaily(locationId: Long?)

    //Air pollution
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAirPollution(vararg airPollutions: AirPollutionModel)

    /**
     * Unlike the other weather tables, air rows are keyed by their own id column, which holds the
     * location id.
     */
    @Transaction
    @Query("DELETE FROM air WHERE id = :locationId")
    fun deleteAirPollution(locationId: Long?)

    /**
     * Returns null when no air row exists for that id.
     */
    @Transaction
    @Query("SELECT * FROM air WHERE id = :locationId")
    fun getAirPollution(locationId: Long?): AirPollutionModel?


    //Location
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(vararg locations: LocationModel)

    /**
     * Entities with uid 0 get a fresh key, while any other uid replaces the row that has it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocationPopular(vararg locations: LocationModelPopular)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocations(locations: List<LocationModel>)

    /**
     * Deletion matches only the primary key; other field values are ignored.
     */
    @Delete
    fun deleteLocation(locations: LocationModel)

    @Delete
    fun deleteLocations(locations: List<LocationModel>)

    @Update
    fun updateLocation(vararg locations: LocationModel)

    @Update
    fun updateLocation(locations: List<LocationModel>)

    @Update
    fun updateLocationList(locations: List<LocationModel>)

    /**
     * Emits the whole table and emits again after any change to Locations; row order isn't fixed
     * by the query.
     */
    @Query("SELECT * FROM Locations")
    fun getLocationsFlow(): Flow<List<LocationModel>>

    /**
     * In the order the locations were stored.
     */
    @SuppressLint("RoomRawQueryVsQueryAnnotationDetector")
    @Query("SELECT * FROM Locations ORDER BY uid ASC")
    suspend fun getLocations(): List<LocationModel>

    /**
     * A suspend insert; with REPLACE it overwrites the row that has the same uid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCurrentLocation(location: LocationModel)

    /**
     * is_current is stored as 1 for true; if several rows are flagged, LIMIT 1 returns one with no
     * defined choice.
     */
    @Query("SELECT * FROM Locations WHERE is_current = 1 LIMIT 1")
    fun getCurrentLocation(): LocationModel?

    @Transaction
    @Query("SELECT * FROM Locations")
    fun getLocationList(): MutableList<LocationModel>

    @Transaction
    @Query("SELECT * FROM Locations WHERE uid = :id LIMIT 1")
    fun getLocation(id: Long?): LocationModel?

    @Update
    fun updateCurrentLocation(vararg locations: LocationModel): Int


    /**
     * Empties Locations but leaves the weather rows that refer to those ids.
     */
    @Query("DELETE FROM Locations")
    fun deleteAllLocations()

    /**
     * Emits again whenever the popular table changes.
     */
    @Query("SELECT * FROM LocationModelPopular")
    fun getLocationPopularListFlow(): Flow<List<LocationModelPopular>>

    @Query("SELECT * FROM LocationModelPopular")
    fun getLocationPopularList(): List<LocationModelPopular>

    /**
     * Clears every popular location in one statement.
     */
    @Query("DELETE FROM LocationModelPopular")
    fun deleteLocationPopular()
}
