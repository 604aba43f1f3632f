/*
 * Reads and writes the user's settings in the "app_settings" preferences file. Every setter writes
 * one key with apply, and every getter reads its key with a fixed default. Unit and language
 * values are stored as id strings and turned back into option types by OptionMapper. Several
 * getters are second names for another key, and some of those invert it.
 */
package settings;

import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.appearance.Language;
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.DistanceUnit;
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PrecipitationUnit;
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.PressureUnit;
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit;
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit;
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.utils.OptionMapper;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

/**
 * The user's settings, kept in SharedPreferences: units, language, time format and the
 * notification, alarm and location switches. One instance per application; the five static
 * factories are the names the callers use for it.
 */
public class AppSettings {
    /**
     * The field is volatile because getInstance reads it without taking the lock.
     */
    private static volatile AppSettings instance;

    /**
     * Holding the application context rather than the one passed in keeps the singleton from
     * keeping an Activity alive.
     */
    private final Context appContext;
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns the cached instance unless there is none, or unless a non-null context belongs to a
     * different application context (compared by reference); then a new instance replaces it. A
     * null context returns the existing instance, so the first call needs a real context.
     */
    public static AppSettings getInstance(Context context) {
        // The field is read once into a local, so the check and the return use the same object.
        AppSettings settings = instance;
        if (settings == null || (context != null && settings.appContext != context.getApplicationContext())) {
            synchronized (AppSettings.class) {
                settings = new AppSettings(context);
                instance = settings;
            }
        }
        return settings;
    }

    public static AppSettings get(Context context) {
        return getInstance(context);
    }

    public static AppSettings settingsFor(Context context) {
        return getInstance(context);
    }

    public static AppSettings getSettings(Context context) {
        return getInstance(context);
    }

    public static AppSettings getAppSettings(Context context) {
        return getInstance(context);
    }

    // Units. Stored values are metric; each unit converts them for display.

    public TemperatureUnit getTemperatureUnit() {
        // An unset key passes null to OptionMapper, so the default unit is whatever it maps null
        // to.
        return OptionMapper.INSTANCE.getTemperatureUnit(prefs.getString("temperature_unit", null));
    }

    public void setTemperatureUnit(TemperatureUnit unit) {
        // The unit's id is stored rather than the enum, and the getter maps it back. A stored id
        // that changes no longer matches on read.
        prefs.edit().putString("temperature_unit", unit.getUnitId()).apply();
    }

    /** The unit the temperature trend chart draws in. */
    public TemperatureUnit getUnitSystem() {
        // Reads the same key as getTemperatureUnit, so changing the temperature unit also changes
        // the chart.
        return getTemperatureUnit();
    }

    public SpeedUnit getSpeedUnit() {
        return OptionMapper.INSTANCE.getSpeedUnit(prefs.getString("speed_unit", null));
    }

    public SpeedUnit getWindSpeedUnit() {
        return getSpeedUnit();
    }

    public void setSpeedUnit(SpeedUnit unit) {
        prefs.edit().putString("speed_unit", unit.getUnitId()).apply();
    }

    public DistanceUnit getDistanceUnit() {
        return OptionMapper.INSTANCE.getDistanceUnit(prefs.getString("distance_unit", null));
    }

    public DistanceUnit getVisibilityUnit() {
        return getDistanceUnit();
    }

    public void setDistanceUnit(DistanceUnit unit) {
        prefs.edit().putString("distance_unit", unit.getUnitId()).apply();
    }

    public PrecipitationUnit getPrecipitationUnit() {
        return OptionMapper.INSTANCE.getPrecipitationUnit(prefs.getString("precipitation_unit", null));
    }

    public void setPrecipitationUnit(PrecipitationUnit unit) {
        prefs.edit().putString("precipitation_unit", unit.getUnitId()).apply();
    }

    public PressureUnit getPressureUnit() {
        return OptionMapper.INSTANCE.getPressureUnit(prefs.getString("pressure_unit", null));
    }

    public void setPressureUnit(PressureUnit unit) {
        prefs.edit().putString("pressure_unit", unit.getUnitId()).apply();
    }

    // Language

    public Language getLanguage() {
        return OptionMapper.INSTANCE.getLanguage(prefs.getString("language", null));
    }

    public void setLanguage(Language language) {
        prefs.edit().putString("language", language.getLanguageId()).apply();
    }

    /** A configuration whose locale is the chosen language's. */
    public Configuration getLocaleConfig() {
        // Copies the current configuration so that only the locale differs. The app's own
        // resources are not changed by this call.
        Configuration config = new Configuration(appContext.getResources().getConfiguration());
        config.setLocale(getLanguage().getLocale());
        return config;
    }

    // Time format

    public boolean is12HourFormat() {
        // Defaults to 24-hour time until the user switches.
        return prefs.getBoolean("12_hour_format", false);
    }

    public void set12HourFormat(boolean value) {
        prefs.edit().putBoolean("12_hour_format", value).apply();
    }

    // The ongoing weather notification; the notification presenter reads the same switches under
    // its own names.

    public boolean isNotificationsEnabled() {
        // The ongoing notification is off until enabled.
        return prefs.getBoolean("notifications_enabled", false);
    }

    public void setNotificationsEnabled(boolean value) {
        prefs.edit().putBoolean("notifications_enabled", value).apply();
    }

    public boolean isTempStatusBarEnabled() {
        return prefs.getBoolean("temp_status_bar", false);
    }

    public void setTempStatusBarEnabled(boolean value) {
        prefs.edit().putBoolean("temp_status_bar", value).apply();
    }

    public boolean getShowTemperatureIcon() {
        return isTempStatusBarEnabled();
    }

    public boolean isCanBeCleared() {
        return prefs.getBoolean("can_be_cleared", false);
    }

    public void setCanBeCleared(boolean value) {
        prefs.edit().putBoolean("can_be_cleared", value).apply();
    }

    public boolean isPersistentEnabled() {
        // The inverse of can_be_cleared. Unset, can_be_cleared reads false, so the notification is
        // persistent by default.
        return !isCanBeCleared();
    }

    public boolean isHideLockScreen() {
        return prefs.getBoolean("hide_lock_screen", false);
    }

    public void setHideLockScreen(boolean value) {
        prefs.edit().putBoolean("hide_lock_screen", value).apply();
    }

    public boolean getLockscreenPublic() {
        // The inverse of hide_lock_screen, so unset it is public on the lock screen.
        return !isHideLockScreen();
    }

    public boolean isExtendedStyle() {
        return prefs.getBoolean("extended_style", false);
    }

    public void setExtendedStyle(boolean value) {
        prefs.edit().putBoolean("extended_style", value).apply();
    }

    /**
     * Reads the same extended_style key without inverting it.
     */
    public boolean getUseCompactLayout() {
        return isExtendedStyle();
    }

    /**
     * This class has no setter for high_priority; unset, it reads false.
     */
    public boolean getHighPriority() {
        return prefs.getBoolean("high_priority", false);
    }

    // Alarms and other switches

    public boolean getHoroscopeAlarmEnabled() {
        // This key is separate from horoscope_notifications_enabled. The alarm defaults to on
        // while the notifications default to off.
        return prefs.getBoolean("horoscope_alarm_enabled", true);
    }

    public void setHoroscopeAlarmEnabled(boolean value) {
        prefs.edit().putBoolean("horoscope_alarm_enabled", value).apply();
    }

    public boolean isHoroscopeNotificationsEnabled() {
        return prefs.getBoolean("horoscope_notifications_enabled", false);
    }

    public void setHoroscopeNotificationsEnabled(boolean value) {
        prefs.edit().putBoolean("horoscope_notifications_enabled", value).apply();
    }

    public boolean getAlarmsEnabled() {
        // Alarms are on until the user turns them off.
        return prefs.getBoolean("alarms_enabled", true);
    }

    public void setAlarmsEnabled(boolean value) {
        prefs.edit().putBoolean("alarms_enabled", value).apply();
    }

    public boolean isUseCurrentLocation() {
        // Starts false, so a saved location is used until the user opts into the device's
        // location.
        return prefs.getBoolean("use_current_location", false);
    }

    public void setUseCurrentLocation(boolean value) {
        prefs.edit().putBoolean("use_current_location", value).apply();
    }

    public boolean isKeyLineVisible() {
        // This class has no setter for key_line_visible; unset, it reads true.
        return prefs.getBoolean("key_line_visible", true);
    }
}
