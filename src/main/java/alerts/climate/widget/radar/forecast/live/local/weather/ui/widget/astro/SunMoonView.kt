package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.astro

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * The day's arc: the sun (index 0) and the moon (index 1) sit on it at the share of their span
 * (start to end) that the current time has passed.
 */
class SunMoonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.GRAY
    }
    private val arc = RectF()

    private var sunDrawable: Drawable? = null
    private var moonDrawable: Drawable? = null
    private var startTimes = FloatArray(2)
    private var endTimes = FloatArray(2)
    private var currentTimes = FloatArray(2)
    private var isDay = true
    private var dayRotation = 0f
    private var nightRotation = 0f

    fun setSunDrawable(drawable: Drawable) {
        sunDrawable = drawable
        invalidate()
    }

    fun setMoonDrawable(drawable: Drawable) {
        moonDrawable = drawable
        invalidate()
    }

    fun setTimes(startTimes: FloatArray, endTimes: FloatArray, currentTimes: FloatArray, isDay: Boolean) {
        this.startTimes = startTimes
        this.endTimes = endTimes
        this.currentTimes = currentTimes
        this.isDay = isDay
        invalidate()
    }

    fun setDayIndicatorRotation(rotation: Float) {
        dayRotation = rotation
        invalidate()
    }

    fun setNightIndicatorRotation(rotation: Float) {
        nightRotation = rotation
        invalidate()
    }

    /** Share of the span start..end that the current time has passed, 0 to 1. */
    private fun progress(index: Int): Float {
        val span = endTimes[index] - startTimes[index]
        if (span == 0f) return 0f
        return ((currentTimes[index] - startTimes[index]) / span).coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width / 2f, height.toFloat()) * 0.8f
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height * 0.9f
        arc.set(cx - size, cy - size, cx + size, cy + size)
        canvas.drawArc(arc, 180f, 180f, false, arcPaint)
        drawOnArc(canvas, if (isDay) sunDrawable else moonDrawable, progress(if (isDay) 0 else 1),
            if (isDay) dayRotation else nightRotation, cx, cy, size)
    }

    private fun drawOnArc(canvas: Canvas, drawable: Drawable?, share: Float, rotation: Float,
                          cx: Float, cy: Float, radius: Float) {
        drawable ?: return
        val angle = Math.toRadians(180.0 + 180.0 * share)
        val x = cx + radius * Math.cos(angle).toFloat()
        val y = cy + radius * Math.sin(angle).toFloat()
        val half = radius / 6
        drawable.setBounds((x - half).toInt(), (y - half).toInt(), (x + half).toInt(), (y + half).toInt())
        canvas.save()
        canvas.rotate(rotation, x, y)
        drawable.draw(canvas)
        canvas.restore()
    }
}
