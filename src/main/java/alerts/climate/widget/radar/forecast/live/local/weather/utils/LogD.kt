package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.util.Log

/** Debug log of this text. */
fun String.logD() {
    Log.d("Weather", this)
}

/** Debug log of the text the block builds. */
fun logD(message: () -> String) {
    Log.d("Weather", message())
}
