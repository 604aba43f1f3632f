package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.trend.item

import alerts.climate.widget.radar.forecast.live.local.weather.details.chart.TrendRecyclerView
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.trend.chart.PolylineAndHistogramView
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * One column of the trend chart: the week text, the date text (hidden while collapsed) and the
 * weather icon on top, the item's chart slice below them. The item marked today is shown with a
 * tinted background and a bold week text.
 */
class DailyTrendTemperatureItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val density = resources.displayMetrics.density
    private val weekPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 13 * resources.displayMetrics.scaledDensity
    }
    private val datePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private val todayPaint = Paint().apply { color = Color.argb(48, 255, 255, 255) }

    private var weekText = ""
    private var dateText = ""
    private var today = false
    private var collapsed = false
    private var dayIcon: Drawable? = null
    private var chartItemView: PolylineAndHistogramView? = null

    /** The list this item is shown in. */
    private var trendParent: TrendRecyclerView? = null

    private val iconSize = (32 * density).toInt()
    private val gap = (4 * density).toInt()

    init {
        setWillNotDraw(false)
    }

    fun setWeekText(text: String) {
        weekText = text
        invalidate()
    }

    fun setDateText(text: String) {
        dateText = text
        invalidate()
    }

    fun setIsToday(isToday: Boolean) {
        today = isToday
        invalidate()
    }

    fun setCollapsed(isCollapsed: Boolean) {
        collapsed = isCollapsed
        requestLayout()
        invalidate()
    }

    fun setTextColors(weekColor: Int, dateColor: Int) {
        weekPaint.color = weekColor
        datePaint.color = dateColor
        invalidate()
    }

    fun setDayIconDrawable(drawable: Drawable?) {
        dayIcon = drawable
        invalidate()
    }

    fun setParent(parent: TrendRecyclerView) {
        trendParent = parent
    }

    fun setChartItemView(view: PolylineAndHistogramView) {
        if (view === chartItemView) return
        chartItemView?.let { removeView(it) }
        chartItemView = view
        addView(view)
    }

    private fun lineHeight(paint: Paint): Int = (paint.textSize * 1.4f).toInt()

    /** Height of the texts and the icon above the chart. */
    private fun headerHeight(): Int =
        gap + lineHeight(weekPaint) + (if (collapsed) 0 else lineHeight(datePaint)) + gap + iconSize + gap

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(iconSize + 2 * gap, widthMeasureSpec)
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            headerHeight() + (120 * density).toInt()
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        chartItemView?.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((height - headerHeight()).coerceAtLeast(0), MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        chartItemView?.layout(0, headerHeight(), r - l, b - t)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (today) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), todayPaint)
        }
        val centerX = width / 2f
        var y = gap + lineHeight(weekPaint)
        weekPaint.typeface = if (today) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        canvas.drawText(weekText, centerX, y - weekPaint.descent(), weekPaint)
        if (!collapsed) {
            y += lineHeight(datePaint)
            canvas.drawText(dateText, centerX, y - datePaint.descent(), datePaint)
        }
        y += gap
        dayIcon?.let {
            val left = (width - iconSize) / 2
            it.setBounds(left, y, left + iconSize, y + iconSize)
            it.draw(canvas)
        }
    }
}
