package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import android.widget.Toast

object ToastUtils {
    fun showToast(activity: GeoActivity, text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
