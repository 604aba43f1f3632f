/*
 * Room database implementation for this app: it supplies the SQLite open helper, the table layout,
 * the change tracker and the data-access objects for eight tables. createOpenHelper wraps a
 * delegate in a RoomOpenHelper, which on first open calls createAllTables and onCreate, checks the
 * stored identity hash against the expected one, and calls onValidateSchema to compare every table
 * with the layout written here. onOpen stores the connection in the inherited mDatabase and starts
 * the invalidation tracker before user callbacks run. clearAllTables empties every table in one
 * transaction. The three DAO getters each build their object once, lazily, under a lock on this
 * database instance.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.db;

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherDao;
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import premium.PremiumDao;
import premium.PremiumDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached WeatherDao, null until the first getWeatherDao call. Volatile so the unlocked first
  // read in the getter sees a fully built instance that another thread assigned inside the
  // synchronized block.
  private volatile WeatherDao _weatherDao;

  // Holds the HoroscopeDao returned by getHoroscopeDao; null until that getter first runs, same
  // publishing rule as the weather field.
  private volatile HoroscopeDao _airPollutionDao;

  // Holds the PremiumDao returned by getCacheDao; null until that getter first runs.
  private volatile PremiumDao _cacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 31. The first string passed after it is the
    // expected identity hash, the same text createAllTables stores in room_master_table.
    // RoomOpenHelper compares the two on later opens, so the hash and every table definition below
    // must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(31) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already holds the table without failing. The
        // NOT NULL set here must match the not-null flags in onValidateSchema, or the next open
        // reports a mismatch for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Current` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER, `lat` REAL, `lon` REAL, `temp` REAL, `temp_max` REAL, `temp_min` REAL, `description` TEXT NOT NULL, `wind_speed` REAL NOT NULL, `feels_like` REAL NOT NULL, `humidity` INTEGER NOT NULL, `weather_state_id` INTEGER NOT NULL, `weather_state_id_day` INTEGER NOT NULL, `sunrise` INTEGER NOT NULL, `sunset` INTEGER NOT NULL, `timezone` INTEGER, `precipitation` REAL NOT NULL, `visibility` INTEGER NOT NULL, `uvi` REAL NOT NULL, `languageCode` TEXT NOT NULL, `id` INTEGER NOT NULL)");
        // In this table weather_state is TEXT and nullable, while the Daily table declares its
        // weather_state as INTEGER. Each must stay as its validation map expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Hourly` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER, `lat` REAL, `lon` REAL, `time` INTEGER, `time_zone` INTEGER, `weather_state` TEXT, `weather_state_day` INTEGER, `temp` REAL, `humidity` INTEGER NOT NULL, `precipitation` REAL, `wind_speed` REAL NOT NULL, `visibility` INTEGER NOT NULL, `uv_index` REAL, `sunrise` INTEGER NOT NULL, `sunset` INTEGER NOT NULL, `weather_state_id` INTEGER NOT NULL, `feels_like` REAL, `pressure` INTEGER, `clouds` REAL, `gust` REAL, `precipitation_level` REAL, `temp_min` REAL, `temp_max` REAL, `dew_point` REAL, `description` TEXT)");
        // Every column except the uid key is nullable here, unlike Current, where most readings
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Daily` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `location_id` INTEGER, `time_stamp_location` INTEGER, `lat` REAL, `lon` REAL, `time` INTEGER, `weather_state` INTEGER, `weather_state_day` INTEGER, `temp_min` REAL, `temp_feels_day` REAL, `temp_max` REAL, `tempp` REAL, `pop` REAL, `rain` REAL, `snow` REAL, `windSpeed` REAL, `weather_state_id` INTEGER, `description` TEXT)");
        // Same columns as LocationModelPopular plus a required save_time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT, `name` TEXT, `lat` REAL, `lon` REAL, `is_current` INTEGER NOT NULL, `state` TEXT NOT NULL, `save_time` INTEGER NOT NULL)");
        // The key is a TEXT uid with no autoincrement, so every inserted row must bring its own
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Horoscope` (`uid` TEXT NOT NULL, `zodiacId` INTEGER NOT NULL, `timeResponse` INTEGER NOT NULL, `language_code` TEXT NOT NULL, `horoscopePeriodModel` TEXT, `zodiac` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationModelPopular` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country` TEXT, `name` TEXT, `lat` REAL, `lon` REAL, `is_current` INTEGER NOT NULL, `state` TEXT NOT NULL)");
        // The key column here is id, not uid. All pollutant readings are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `air` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_update` INTEGER NOT NULL, `aqi` INTEGER NOT NULL, `co` REAL NOT NULL, `no` REAL NOT NULL, `no2` REAL NOT NULL, `o3` REAL NOT NULL, `so2` REAL NOT NULL, `pm2_5` REAL NOT NULL, `pm10` REAL NOT NULL, `nh3` REAL NOT NULL)");
        // The id key is not autoincrement, so callers choose it; rows with the same id conflict on
        // insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `premium_state` (`id` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table for the schema identity. It is created with the data tables but never
        // dropped or cleared by this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 plus INSERT OR REPLACE keeps exactly one identity row. Re-running
        // this line overwrites that row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89ff006c9aaa8689185c82ac4effa875')");
      }

      // Drops the eight data tables, then notifies callbacks of the destructive rebuild.
      // room_master_table is left in place, and a later createAllTables replaces its single row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Current`");
        db.execSQL("DROP TABLE IF EXISTS `Hourly`");
        db.execSQL("DROP TABLE IF EXISTS `Daily`");
        db.execSQL("DROP TABLE IF EXISTS `Locations`");
        db.execSQL("DROP TABLE IF EXISTS `Horoscope`");
        db.execSQL("DROP TABLE IF EXISTS `LocationModelPopular`");
        db.execSQL("DROP TABLE IF EXISTS `air`");
        db.execSQL("DROP TABLE IF EXISTS `premium_state`");
        // mCallbacks is null when no callbacks were registered. Otherwise each is called in list
        // order, using an index loop over the size read once at the start.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file. It only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection must be stored before the tracker starts, so the tracker and later
        // queries use this open database. Callbacks are notified last and see a fully initialised
        // instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is needed after migrations here.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run, so migration statements meet no
        // trigger-maintained tables. The tracker below registers no shadow tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the eight tables in a fixed order and returns at the first mismatch. A broken file
      // therefore reports only the first failing table. Each Column takes a name, a type affinity,
      // a not-null flag, a primary-key position (1 for the key, 0 otherwise), a default value
      // (none here) and an origin marker.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 21 equals the number of columns listed for this table.
        final HashMap<String, TableInfo.Column> _columnsCurrent = new HashMap<String, TableInfo.Column>(21);
        // Primary-key position 1 marks uid as the only key column. The separate id column further
        // down has position 0, so it is an ordinary NOT NULL integer.
        _columnsCurrent.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsCurrent.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
        _columnsCurrent.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsCurrent.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
        _columnsCurrent.put("temp", new TableInfo.Column("temp", "REAL", false, 0, null, 1));
        _columnsCurrent.put("temp_max", new TableInfo.Column("temp_max", "REAL", false, 0, null, 1));
        _columnsCurrent.put("temp_min", new TableInfo.Column("temp_min", "REAL", false, 0, null, 1));
        _columnsCurrent.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCurrent.put("wind_speed", new TableInfo.Column("wind_speed", "REAL", true, 0, null, 1));
        _columnsCurrent.put("feels_like", new TableInfo.Column("feels_like", "REAL", true, 0, null, 1));
        _columnsCurrent.put("humidity", new TableInfo.Column("humidity", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("weather_state_id", new TableInfo.Column("weather_state_id", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("weather_state_id_day", new TableInfo.Column("weather_state_id_day", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("sunrise", new TableInfo.Column("sunrise", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("sunset", new TableInfo.Column("sunset", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("timezone", new TableInfo.Column("timezone", "INTEGER", false, 0, null, 1));
        _columnsCurrent.put("precipitation", new TableInfo.Column("precipitation", "REAL", true, 0, null, 1));
        _columnsCurrent.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("uvi", new TableInfo.Column("uvi", "REAL", true, 0, null, 1));
        _columnsCurrent.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, 1));
        _columnsCurrent.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        // This table is expected to have no foreign keys and no indices; the same holds for every
        // table checked below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrent = new TableInfo("Current", _columnsCurrent, _foreignKeysCurrent, _indicesCurrent);
        final TableInfo _existingCurrent = TableInfo.read(db, "Current");
        // TableInfo.equals compares columns by name, affinity, not-null flag and key position. A
        // single changed flag, such as making description nullable, yields a false result here.
        if (!_infoCurrent.equals(_existingCurrent)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts so both can be compared.
          return new RoomOpenHelper.ValidationResult(false, "Current(alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Current).\n"
                  + " Expected:\n" + _infoCurrent + "\n"
                  + " Found:\n" + _existingCurrent);
        }
        // 26 columns. The not-null flags here must match the Hourly CREATE statement, for example
        // humidity, wind_speed and visibility are required while temp is not.
        final HashMap<String, TableInfo.Column> _columnsHourly = new HashMap<String, TableInfo.Column>(26);
        _columnsHourly.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsHourly.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
        _columnsHourly.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsHourly.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
        _columnsHourly.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsHourly.put("time_zone", new TableInfo.Column("time_zone", "INTEGER", false, 0, null, 1));
        // TEXT here but INTEGER for the Daily column of the same name. Swapping either affinity
        // fails validation for that table.
        _columnsHourly.put("weather_state", new TableInfo.Column("weather_state", "TEXT", false, 0, null, 1));
        _columnsHourly.put("weather_state_day", new TableInfo.Column("weather_state_day", "INTEGER", false, 0, null, 1));
        _columnsHourly.put("temp", new TableInfo.Column("temp", "REAL", false, 0, null, 1));
        _columnsHourly.put("humidity", new TableInfo.Column("humidity", "INTEGER", true, 0, null, 1));
        _columnsHourly.put("precipitation", new TableInfo.Column("precipitation", "REAL", false, 0, null, 1));
        _columnsHourly.put("wind_speed", new TableInfo.Column("wind_speed", "REAL", true, 0, null, 1));
        _columnsHourly.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsHourly.put("uv_index", new TableInfo.Column("uv_index", "REAL", false, 0, null, 1));
        _columnsHourly.put("sunrise", new TableInfo.Column("sunrise", "INTEGER", true, 0, null, 1));
        _columnsHourly.put("sunset", new TableInfo.Column("sunset", "INTEGER", true, 0, null, 1));
        _columnsHourly.put("weather_state_id", new TableInfo.Column("weather_state_id", "INTEGER", true, 0, null, 1));
        _columnsHourly.put("feels_like", new TableInfo.Column("feels_like", "REAL", false, 0, null, 1));
        _columnsHourly.put("pressure", new TableInfo.Column("pressure", "INTEGER", false, 0, null, 1));
        _columnsHourly.put("clouds", new TableInfo.Column("clouds", "REAL", false, 0, null, 1));
        _columnsHourly.put("gust", new TableInfo.Column("gust", "REAL", false, 0, null, 1));
        _columnsHourly.put("precipitation_level", new TableInfo.Column("precipitation_level", "REAL", false, 0, null, 1));
        _columnsHourly.put("temp_min", new TableInfo.Column("temp_min", "REAL", false, 0, null, 1));
        _columnsHourly.put("temp_max", new TableInfo.Column("temp_max", "REAL", false, 0, null, 1));
        _columnsHourly.put("dew_point", new TableInfo.Column("dew_point", "REAL", false, 0, null, 1));
        _columnsHourly.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourly = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourly = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourly = new TableInfo("Hourly", _columnsHourly, _foreignKeysHourly, _indicesHourly);
        final TableInfo _existingHourly = TableInfo.read(db, "Hourly");
        if (!_infoHourly.equals(_existingHourly)) {
          return new RoomOpenHelper.ValidationResult(false, "Hourly(alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly).\n"
                  + " Expected:\n" + _infoHourly + "\n"
                  + " Found:\n" + _existingHourly);
        }
        // 18 columns, all nullable except the uid key.
        final HashMap<String, TableInfo.Column> _columnsDaily = new HashMap<String, TableInfo.Column>(18);
        _columnsDaily.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsDaily.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, 1));
        _columnsDaily.put("time_stamp_location", new TableInfo.Column("time_stamp_location", "INTEGER", false, 0, null, 1));
        _columnsDaily.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsDaily.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
        _columnsDaily.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsDaily.put("weather_state", new TableInfo.Column("weather_state", "INTEGER", false, 0, null, 1));
        _columnsDaily.put("weather_state_day", new TableInfo.Column("weather_state_day", "INTEGER", false, 0, null, 1));
        _columnsDaily.put("temp_min", new TableInfo.Column("temp_min", "REAL", false, 0, null, 1));
        _columnsDaily.put("temp_feels_day", new TableInfo.Column("temp_feels_day", "REAL", false, 0, null, 1));
        _columnsDaily.put("temp_max", new TableInfo.Column("temp_max", "REAL", false, 0, null, 1));
        _columnsDaily.put("tempp", new TableInfo.Column("tempp", "REAL", false, 0, null, 1));
        _columnsDaily.put("pop", new TableInfo.Column("pop", "REAL", false, 0, null, 1));
        _columnsDaily.put("rain", new TableInfo.Column("rain", "REAL", false, 0, null, 1));
        _columnsDaily.put("snow", new TableInfo.Column("snow", "REAL", false, 0, null, 1));
        _columnsDaily.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0, null, 1));
        _columnsDaily.put("weather_state_id", new TableInfo.Column("weather_state_id", "INTEGER", false, 0, null, 1));
        _columnsDaily.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDaily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDaily = new TableInfo("Daily", _columnsDaily, _foreignKeysDaily, _indicesDaily);
        final TableInfo _existingDaily = TableInfo.read(db, "Daily");
        if (!_infoDaily.equals(_existingDaily)) {
          return new RoomOpenHelper.ValidationResult(false, "Daily(alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily).\n"
                  + " Expected:\n" + _infoDaily + "\n"
                  + " Found:\n" + _existingDaily);
        }
        // 8 columns. save_time is the only column this table has beyond the popular-locations
        // layout.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(8);
        _columnsLocations.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsLocations.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLocations.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsLocations.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
        _columnsLocations.put("is_current", new TableInfo.Column("is_current", "INTEGER", true, 0, null, 1));
        _columnsLocations.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsLocations.put("save_time", new TableInfo.Column("save_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("Locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(db, "Locations");
        if (!_infoLocations.equals(_existingLocations)) {
          // The table is named Locations, but the message names the LocationModel entity class
          // that maps to it.
          return new RoomOpenHelper.ValidationResult(false, "Locations(alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // 6 columns. The uid key is TEXT with key position 1, matching the PRIMARY KEY clause in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHoroscope = new HashMap<String, TableInfo.Column>(6);
        _columnsHoroscope.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsHoroscope.put("zodiacId", new TableInfo.Column("zodiacId", "INTEGER", true, 0, null, 1));
        _columnsHoroscope.put("timeResponse", new TableInfo.Column("timeResponse", "INTEGER", true, 0, null, 1));
        _columnsHoroscope.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 0, null, 1));
        _columnsHoroscope.put("horoscopePeriodModel", new TableInfo.Column("horoscopePeriodModel", "TEXT", false, 0, null, 1));
        _columnsHoroscope.put("zodiac", new TableInfo.Column("zodiac", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscope = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoroscope = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoroscope = new TableInfo("Horoscope", _columnsHoroscope, _foreignKeysHoroscope, _indicesHoroscope);
        final TableInfo _existingHoroscope = TableInfo.read(db, "Horoscope");
        if (!_infoHoroscope.equals(_existingHoroscope)) {
          return new RoomOpenHelper.ValidationResult(false, "Horoscope(alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope).\n"
                  + " Expected:\n" + _infoHoroscope + "\n"
                  + " Found:\n" + _existingHoroscope);
        }
        // 7 columns: the same as Locations without save_time.
        final HashMap<String, TableInfo.Column> _columnsLocationModelPopular = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationModelPopular.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsLocationModelPopular.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsLocationModelPopular.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLocationModelPopular.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsLocationModelPopular.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
        _columnsLocationModelPopular.put("is_current", new TableInfo.Column("is_current", "INTEGER", true, 0, null, 1));
        _columnsLocationModelPopular.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationModelPopular = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationModelPopular = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationModelPopular = new TableInfo("LocationModelPopular", _columnsLocationModelPopular, _foreignKeysLocationModelPopular, _indicesLocationModelPopular);
        final TableInfo _existingLocationModelPopular = TableInfo.read(db, "LocationModelPopular");
        if (!_infoLocationModelPopular.equals(_existingLocationModelPopular)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationModelPopular(alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModelPopular).\n"
                  + " Expected:\n" + _infoLocationModelPopular + "\n"
                  + " Found:\n" + _existingLocationModelPopular);
        }
        // 11 columns, every one NOT NULL. The key is id at position 1.
        final HashMap<String, TableInfo.Column> _columnsAir = new HashMap<String, TableInfo.Column>(11);
        _columnsAir.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAir.put("time_update", new TableInfo.Column("time_update", "INTEGER", true, 0, null, 1));
        _columnsAir.put("aqi", new TableInfo.Column("aqi", "INTEGER", true, 0, null, 1));
        _columnsAir.put("co", new TableInfo.Column("co", "REAL", true, 0, null, 1));
        _columnsAir.put("no", new TableInfo.Column("no", "REAL", true, 0, null, 1));
        _columnsAir.put("no2", new TableInfo.Column("no2", "REAL", true, 0, null, 1));
        _columnsAir.put("o3", new TableInfo.Column("o3", "REAL", true, 0, null, 1));
        _columnsAir.put("so2", new TableInfo.Column("so2", "REAL", true, 0, null, 1));
        _columnsAir.put("pm2_5", new TableInfo.Column("pm2_5", "REAL", true, 0, null, 1));
        _columnsAir.put("pm10", new TableInfo.Column("pm10", "REAL", true, 0, null, 1));
        _columnsAir.put("nh3", new TableInfo.Column("nh3", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAir = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAir = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAir = new TableInfo("air", _columnsAir, _foreignKeysAir, _indicesAir);
        final TableInfo _existingAir = TableInfo.read(db, "air");
        if (!_infoAir.equals(_existingAir)) {
          return new RoomOpenHelper.ValidationResult(false, "air(alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollutionModel).\n"
                  + " Expected:\n" + _infoAir + "\n"
                  + " Found:\n" + _existingAir);
        }
        // 2 columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsPremiumState = new HashMap<String, TableInfo.Column>(2);
        _columnsPremiumState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPremiumState.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiumState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumState = new TableInfo("premium_state", _columnsPremiumState, _foreignKeysPremiumState, _indicesPremiumState);
        final TableInfo _existingPremiumState = TableInfo.read(db, "premium_state");
        if (!_infoPremiumState.equals(_existingPremiumState)) {
          return new RoomOpenHelper.ValidationResult(false, "premium_state(alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState).\n"
                  + " Expected:\n" + _infoPremiumState + "\n"
                  + " Found:\n" + _existingPremiumState);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89ff006c9aaa8689185c82ac4effa875", "4cec73f6c7e21e009b889f39b7f1e6eb");
    // Passes the database name and the RoomOpenHelper callback to the SQLite layer. Table
    // creation, migration and validation run through that callback when the file is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration. The returned helper has not opened the file
    // yet, so none of the delegate methods run during this call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because deleting every row and vacuuming block
    // the caller.
    super.assertNotMainThread();
    // The writable connection is taken before the transaction starts and is used for the
    // checkpoint and VACUUM after it ends.
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows, not tables, so the schema and room_master_table stay intact. With no foreign
      // keys declared, the order of tables does not matter.
      for (String table : new String[] {"Current", "Daily", "Horoscope", "Hourly",
          "LocationModelPopular", "Locations", "air", "premium_state"}) {
        db.execSQL("DELETE FROM `" + table + "`");
      }
      // If any DELETE throws, this line is skipped and endTransaction rolls back, so either all
      // eight tables are emptied or none are.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not. The checkpoint and VACUUM below therefore also
      // run after a rollback.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect is wanted.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called while an outer
      // transaction is still open on this connection, the file is not compacted.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has FTS shadow tables and no views depend on these
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are tied to these eight table names. A table added to createAllTables must also be
    // listed here, or writes to it will not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Current","Hourly","Daily","Locations","Horoscope","LocationModelPopular","air","premium_state");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // that those converters were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeatherDao.class, WeatherDao_Impl.getRequiredConverters());
    // The key is the HoroscopeDao interface, and the value comes from HoroscopeDaoImpl, the class
    // getHoroscopeDao instantiates.
    _typeConvertersMap.put(HoroscopeDao.class, HoroscopeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PremiumDao.class, PremiumDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty, fixed-size list. Any version change must come from migrations supplied in the Room
    // configuration or from a destructive rebuild.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public HoroscopeDao getHoroscopeDao() {
    // Fast path: once the field is set, calls skip the lock entirely.
    if (_airPollutionDao != null) {
      return _airPollutionDao;
    } else {
      // The lock is this database object, shared with the other two DAO getters. The re-check
      // inside it ensures that two threads racing past the first null check still get one shared
      // instance.
      synchronized(this) {
        if(_airPollutionDao == null) {
          _airPollutionDao = new HoroscopeDaoImpl(this);
        }
        return _airPollutionDao;
      }
    }
  }

  @Override
  public PremiumDao getCacheDao() {
    // Same lazy, double-checked pattern as getHoroscopeDao, building one PremiumDao_Impl per
    // database instance.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new PremiumDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public WeatherDao getWeatherDao() {
    // Same lazy, double-checked pattern, building one WeatherDao_Impl per database instance. The
    // volatile field makes the unlocked read here safe to use once it is non-null.
    if (_weatherDao != null) {
      return _weatherDao;
    } else {
      synchronized(this) {
        if(_weatherDao == null) {
          _weatherDao = new WeatherDao_Impl(this);
        }
        return _weatherDao;
      }
    }
  }
}
