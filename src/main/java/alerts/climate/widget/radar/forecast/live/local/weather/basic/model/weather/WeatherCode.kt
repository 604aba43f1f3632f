package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.weather

/** The kinds of weather the app draws an icon for. */
enum class WeatherCode {
    CLEAR,
    PARTLY_CLOUDY,
    CLOUDY,
    RAIN,
    SNOW,
    SLEET,
    HAIL,
    FOG,
    HAZE,
    THUNDER,
    THUNDERSTORM,
    WIND,
    SUN_CLOUD_LIGHT
}
