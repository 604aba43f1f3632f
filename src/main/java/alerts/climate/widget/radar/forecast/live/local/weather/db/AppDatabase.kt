/*
 * Room database over eight entity tables, using DataConverter for column types that Room cannot
 * store directly. Callers get horoscope, premium and weather data through the three abstract DAO
 * accessors, which Room implements. The weatherDao function and property both return the same
 * getWeatherDao() result.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.db

import alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollutionModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Current
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopular
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherDao
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import premium.PremiumDao

@Database(
    entities = [Horoscope::class, PremiumState::class, Current::class, Hourly::class, Daily::class,
        LocationModel::class, LocationModelPopular::class, AirPollutionModel::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    DataConverter::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getHoroscopeDao(): HoroscopeDao
    abstract fun getCacheDao(): PremiumDao
    abstract fun getWeatherDao(): WeatherDao

    fun weatherDao(): WeatherDao = getWeatherDao()
    /**
     * Without the JvmName, this property's getter would compile to getWeatherDao() and clash with
     * the abstract method of that name.
     */
    val weatherDao: WeatherDao @JvmName("weatherDaoProperty") get() = getWeatherDao()
}
