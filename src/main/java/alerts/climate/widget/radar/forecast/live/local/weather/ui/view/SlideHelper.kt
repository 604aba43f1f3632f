package alerts.climate.widget.radar.forecast.live.local.weather.ui.view

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object SlideHelper {
    fun collapse(view: View) {
        // Get the measured height of the view
        val initialHeight = view.measuredHeight

        // Create an animation to set the view's height to 0
        val animation = CollapseAnimation(view, initialHeight)

        // Set the duration of the animation based on the device's screen density
        animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()

        // Start the animation
        view.startAnimation(animation)
    }

    /**
     * The parent must be a View whose width is already known. The view is measured at exactly that
     * width.
     */
    fun expand(view: View) {
        // Measure the view's desired width and height
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED height gives the full content height even when the view is currently
        // collapsed or GONE.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        val initialHeight = view.measuredHeight

        // Set the view's height to 1 (so it is visible initially)
        view.layoutParams.height = 1
        // Starts from 1 px so the view does not appear at full height before the first frame.
        view.visibility = View.VISIBLE

        // Create an animation to expand the view's height
        val animation = ExpandAnimation(view, initialHeight)
        // One millisecond per dp. For example, 300 px at density 2.0 gives 150 ms.
        animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()

        // Start the animation
        view.startAnimation(animation)
    }

    class CollapseAnimation(private val view: View, private val initialHeight: Int) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            // On the last frame the view is hidden, and its height keeps the previous frame's
            // value. expand re-measures, so it does not rely on that value.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                // For example, initialHeight 200 at time 0.25 gives 200 − 50 = 150.
                val newHeight = initialHeight - (initialHeight * interpolatedTime).toInt()
                view.layoutParams.height = newHeight
                view.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    class ExpandAnimation(private val view: View, private val initialHeight: Int) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            if (interpolatedTime == 1f) {
                // Ends on WRAP_CONTENT so later content changes resize the view instead of it
                // being held at the measured height.
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                view.layoutParams.height = (initialHeight * interpolatedTime).toInt()
            }
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
}
