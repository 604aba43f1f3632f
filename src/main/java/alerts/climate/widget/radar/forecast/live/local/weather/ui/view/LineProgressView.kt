/*
 * Loading view showing a title, a percentage text and a progress bar. setProgress sets the text
 * immediately and animates the bar from 0 up to the given value.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import app.ui.binding.LoadingStateBinding

class LineProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated without a parent and then added in init with match-parent params, so the inflated
     * content fills this layout.
     */
    private val binding = LoadingStateBinding.inflate(LayoutInflater.from(context))

    private var contentLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    init {
        addView(
            binding.root, contentLayoutParams
        )
    }

    private fun animateProgress(progress: Int) {
        // The animation is deferred until just before drawing, so it starts after layout rather
        // than before the view appears.
        doOnPreDraw {
            val animation: ObjectAnimator =
                ObjectAnimator.ofInt(binding.progressBar, "progress", 0, progress)
            animation.duration = 3000 // in milliseconds
            // Auto-cancel stops an earlier progress animation on the same bar when a new one
            // starts, so a repeated setProgress call restarts the animation from 0.
            animation.setAutoCancel(true)
            animation.interpolator = DecelerateInterpolator()
            animation.start()
        }
    }

    private fun setProgressTextValue(progress: Int) {
        // With progress 70, the text reads 70% at once while the bar takes three seconds to reach
        // 70.
        binding.subtitleView.text = "$progress%"
    }

    fun setProgress(progress: Int) {
        animateProgress(progress)
        setProgressTextValue(progress)
    }

    fun setProgressTitle(@StringRes resStr: Int) {
        setProgressTitle(context.getString(resStr))
    }

    fun setProgressTitle(text: String) {
        binding.titleView.text = text
    }

    private companion object
}
