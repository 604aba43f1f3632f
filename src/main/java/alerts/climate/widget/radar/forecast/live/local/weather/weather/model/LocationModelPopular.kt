/*
 * Room entity for a popular location, stored in the LocationModelPopular table, with an in-memory
 * weather slot and case-insensitive text search. Rows can be built from coordinates alone, with
 * uid 0 so that Room generates the key on insert. They can also be copied from a LocationModel,
 * which keeps that model's uid.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Locale

@Entity(
    tableName = "LocationModelPopular",
    indices = [Index(value = ["uid"], unique = true)]
)
data class LocationModelPopular(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    @ColumnInfo(name = "country") val country: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "lat") val lat: Double?,
    @ColumnInfo(name = "lon") val lon: Double?,
    @ColumnInfo(name = "is_current") val isCurrent: Boolean,
    @ColumnInfo(name = "state") val stateName: String
) {

    /**
     * Name, country and state start as empty strings, so isContainName("") matches and anything
     * longer finds nothing.
     */
    @Ignore
    constructor(lat: Double, lon: Double) : this(0, "", "", lat, lon, false, "")

    /**
     * Not persisted, so a row loaded from the database always has null here until it is set in
     * memory.
     */
    @Ignore
    var weather: WeatherNew? = null

    /**
     * Because the source uid is reused, inserting with REPLACE overwrites any popular row that has
     * the same uid.
     */
    @Ignore
    constructor(locationModel: LocationModel) : this(
        locationModel.uid,
        locationModel.country,
        locationModel.name,
        locationModel.lat,
        locationModel.lon,
        locationModel.isCurrent,
        locationModel.stateName
    )

    /**
     * For example, state "Texas" and country "US" give "Texas / US", and a null country prints as
     * "null".
     */
    val stateCountry: String
        get() = "$stateName / $country"

    /**
     * Substring match on name, country or state, all lowercased with the default locale; a null
     * name or country simply doesn't match.
     */
    fun isContainName(searchNameParam: String): Boolean {
        val searchName = searchNameParam.lowercase(Locale.getDefault())
        return name?.lowercase(Locale.getDefault())?.contains(searchName) == true ||
                country?.lowercase(Locale.getDefault())?.contains(searchName) == true ||
                stateName.lowercase(Locale.getDefault()).contains(searchName)
    }

    override fun toString(): String {
        return "LocationModel(uid=$uid, country=$country, name=$name, lat=$lat, lon=$lon, isCurrent=$isCurrent, weather=$weather, state=$stateName)"
    }
}
