/*
 * Translates weather conditions into what the screens show. getIconCategory folds numeric
 * condition codes from the 200–804 range into the app's categories, numbered 1–13. Those category
 * numbers feed getWeatherAnimationUrl (Lottie animation), getWeatherIconRes and getWeatherDrawable
 * (static drawables), and toWeatherCode (enum). All four fall back to clear weather for an unknown
 * number. isDayIcon reads the day flag from an icon id.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.weather.WeatherCode

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

/**
 * Holds no state; each method depends only on its arguments and, for the drawable, the given
 * context.
 */
object WeatherIcons {

    fun isDayIcon(iconId: String): Boolean {
        // True only when the id's last character is 'd': "10d" gives true and "10n" false. An
        // empty id throws, because index -1 is read.
        return iconId[iconId.length - 1] == 'd'
    }

    /**
     * 200 – thunderstorm
     * 300 – rain drizzle
     * 500 – moderate rain
     * 600 – snow
     * 700 – fog
     * 800 – clear
     * 801 – little clouds
     * 802 – few clouds
     * 803 – broken clouds
     * 804 – overcast clouds
     */
    fun getIconCategory(code: Int, isDay: Boolean = false): Int {
        // Codes that fit no branch below keep this 1, so 250, 331–499, 551–599 and 805 all come
        // out as clear.
        var output: Int = 1

        // The branches only ever yield 1, 2, 3, 4, 5, 9 and 11, so categories 6, 7, 8, 10, 12 and
        // 13 never come from this method.
        when (code) {
            in 600..699 -> {
                output = 5
            }

            804, 803 -> {
                output = 3
            }

            801, 802 -> {
                output = 2
            }

            800 -> {
                output = 1
            }

            in 700..799 -> {
                output = 9
            }

            in 500..550, in 300..330 -> {
                // Two ranges share one branch: 302 and 511 both give 4, while 560 falls past 550
                // and keeps 1.
                output = 4
            }

            in 200..240 -> {
                // Only 200–240 maps here; no code reaches category 10, though 10 and 11 share the
                // same animation and drawable.
                output = 11
            }
        }

        return output
    }

    fun getWeatherAnimationUrl(code: Int, isDay: Boolean): String {
        StringBuilder().append("getWeatherAnimationUrl ").append(code)
        // Only categories 1, 2 and 13 pick different animations for day and night. The others
        // ignore isDay, and several share one animation: 4 and 7; 10 and 11; and 3, 8, 9 and 12.
        return when (code) {
            // Unknown codes land in the default branch, which always returns the day clear
            // animation, even when isDay is false.
            1 -> { // Очищенный

                when (isDay) {
                    true -> {
                        "https://assets8.lottiefiles.com/packages/lf20_eyvwqdox.json"
                    }

                    else -> {
                        "https://assets7.lottiefiles.com/packages/lf20_oomexlyf.json"
                    }
                }
            }

            2 -> {// Малооблачно

                when (isDay) {
                    true -> {
                        "https://assets1.lottiefiles.com/packages/lf20_p5mpymaq.json"
                    }

                    else -> {
                        "https://assets1.lottiefiles.com/packages/lf20_ljhbtgas.json"
                    }
                }

            }

            3 -> {// Облачно
                "https://assets4.lottiefiles.com/packages/lf20_izgbnnni.json"
            }

            4 -> {// Дождь
                "https://assets4.lottiefiles.com/packages/lf20_o3cbtdju.json"
            }

            5 -> {// Снег
                "https://assets9.lottiefiles.com/packages/lf20_ohptuth8.json"
            }

            6 -> {// Дождь со снегом
                "https://assets10.lottiefiles.com/packages/lf20_gi041vs8.json"
            }

            7 -> {// Град
                "https://assets4.lottiefiles.com/packages/lf20_o3cbtdju.json"
            }

            8 -> {// Туман
                "https://assets4.lottiefiles.com/packages/lf20_izgbnnni.json"
            }

            9 -> {// Мгла
                "https://assets4.lottiefiles.com/packages/lf20_izgbnnni.json"
            }

            10 -> {// Гроза

                "https://assets9.lottiefiles.com/packages/lf20_79tzbxav.json"
            }

            11 -> {// Гроза с осадками
                "https://assets9.lottiefiles.com/packages/lf20_79tzbxav.json"
            }

            12 -> {// ветер
                "https://assets4.lottiefiles.com/packages/lf20_izgbnnni.json"
            }

            13 -> {// солнце с лёгкой облачностью
                when (isDay) {
                    true -> {
                        "https://assets7.lottiefiles.com/packages/lf20_3yuro9bn.json"
                    }

                    else -> {
                        "https://assets10.lottiefiles.com/packages/lf20_npsj25mh.json"
                    }
                }
            }

            else -> {
                "https://assets8.lottiefiles.com/packages/lf20_eyvwqdox.json"
            }
        }
    }

    /**
     * Throws if context is null or the drawable cannot be loaded. A null iconCode falls through to
     * the clear day drawable.
     */
    fun getWeatherDrawable(context: Context?, iconCode: Int?, isDay: Boolean): Drawable =
        ResourcesCompat.getDrawable(context!!.resources,
            getWeatherIconRes(iconCode, isDay), null)!!

    fun getWeatherIconRes(iconCode: Int?, isDay: Boolean): Int {
        // Night variants exist only for 1, 2, 3 and 13, and 2 and 3 share the same night drawable.
        // Category 9 reuses the cloudy day drawable, and null or unknown codes give the clear day
        // drawable whatever isDay is.
        return when (iconCode) {
            1 -> {// clear
                when (isDay) {
                    true -> {
                        R.drawable.weather_clear_240
                    }
                    else -> {
                        R.drawable.weather_clear_night_240
                    }
                }
            }
            13 -> {// sun_cloud_light
                when (isDay) {
                    true -> {
                        R.drawable.weather_sun_cloud_day_240
                    }
                    else -> {
                        R.drawable.weather_cloud_night_240

                    }
                }
            }
            2 -> {//partly_cloudy
                when (isDay) {
                    true -> {
                        R.drawable.weather_partly_cloudy_day_240
                    }
                    else -> {
                        R.drawable.weather_cloudy_night_240
                    }
                }
            }
            3 -> {//cloudy
                when (isDay) {
                    true -> {
                        R.drawable.weather_cloudy_240
                    }
                    else -> {
                        R.drawable.weather_cloudy_night_240
                    }
                }
            }
            8 -> {// fog
                R.drawable.weather_light_fog_240
            }
            7 -> {// hail
                R.drawable.weather_hail_240
            }
            9 -> {
                R.drawable.weather_cloudy_240
            }
            4 -> {//rain
                R.drawable.weather_rain_240
            }
            6 -> {//sleet
                R.drawable.weather_42_240
            }
            5 -> {// snow
                R.drawable.weather_43_240
            }
            10, 11 -> {
                R.drawable.weather_storm_240
            }
            12 -> {
                R.drawable.weather_wind_240
            }
            else -> R.drawable.weather_clear_240
        }
    }


    fun toWeatherCode(code: Int): WeatherCode {
        // Uses the same 1–13 numbering as the icon and animation mappers: for example, 9 becomes
        // HAZE, and 0 or 14 become CLEAR.
        return when (code) {
            1 -> {// Очищенный
                WeatherCode.CLEAR
            }
            2 -> {
                WeatherCode.PARTLY_CLOUDY
            }
            3 -> {
                WeatherCode.CLOUDY
            }
            4 -> {
                WeatherCode.RAIN
            }
            5 -> {
                WeatherCode.SNOW
            }
            6 -> {
                WeatherCode.SLEET
            }
            7 -> {
                WeatherCode.HAIL
            }
            8 -> {
                WeatherCode.FOG
            }
            9 -> {
                WeatherCode.HAZE
            }
            10 -> {
                WeatherCode.THUNDER
            }
            11 -> {
                WeatherCode.THUNDERSTORM
            }
            12 -> {
                WeatherCode.WIND
            }
            13 -> {
                WeatherCode.SUN_CLOUD_LIGHT
            }
            else -> {
                WeatherCode.CLEAR
            }
        }
    }

}
