/*
 * Shows a short toast with the given text in the given context.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
