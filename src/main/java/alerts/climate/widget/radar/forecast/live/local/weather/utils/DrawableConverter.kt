package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Turns a drawable into the bitmap that a RemoteViews image takes.
 */
object DrawableConverter {
    fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
