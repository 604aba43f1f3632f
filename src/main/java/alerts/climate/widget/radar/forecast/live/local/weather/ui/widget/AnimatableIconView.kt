package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The weather icon shown over the circular sky.
 */
class AnimatableIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
