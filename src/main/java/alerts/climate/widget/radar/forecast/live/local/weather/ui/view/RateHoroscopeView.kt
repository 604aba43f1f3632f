/*
 * Shows a rating as a row of star images. setRate fills the first rate ImageViews of the container
 * and empties the rest. setRatePercent scales a percentage to that star count.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.binding.FiveImagesBinding
import kotlin.math.roundToInt

class RateHoroscopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = FiveImagesBinding.inflate(LayoutInflater.from(context))
    private val filledDrawable = ContextCompat.getDrawable(context, R.drawable.horoscope_star_filled)
    private val emptyDrawable = ContextCompat.getDrawable(context, R.drawable.horoscope_star_empty)
    private val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    init {
        addView(binding.root, layoutParams)
    }

    fun setRate(rate: Int) {
        binding.container.children.forEachIndexed { ind, view ->
            if (view is ImageView) {
                // The index counts every child, so a child that is not an image still uses up a
                // position. A rate of 0 or less leaves all stars empty.
                val drawable = if (ind < rate) {
                    filledDrawable
                } else {
                    emptyDrawable
                }
                view.setImageDrawable(drawable)
            }
        }
    }

    fun setRatePercent(percent: Int?) {
        // Each 20 percent is one star, rounded half up: 70 gives 3.5 and so 4 stars. Null is taken
        // as 1, which gives 0.05 and no stars.
        val rate = (percent ?: 1) / 20.0
        setRate(rate.roundToInt())
    }
}
