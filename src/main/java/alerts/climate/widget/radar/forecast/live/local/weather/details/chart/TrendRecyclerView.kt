/*
 * Draws reference lines behind the trend items. setData stores the key-line values and the value
 * range. onDraw maps each value linearly from that range onto the padded height, with the highest
 * value at the top. The colour, visibility and data setters each invalidate, so the next draw uses
 * their values.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.details.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list of trend items. It keeps the chart's highest and lowest values, which the items
 * scale their points by, and draws the key lines (horizontal reference values) behind the items.
 */
class TrendRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * The stroke width equals the display density, which is one dp.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.GRAY
    }

    private var keyLines: List<Float> = emptyList()
    private var keyLineVisible = true

    var highestData = 0
        private set
    var lowestData = 0
        private set

    init {
        // A ViewGroup skips onDraw by default; without this call the key lines never appear.
        setWillNotDraw(false)
    }

    fun setLineColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun setData(keyLineList: ArrayList<Float>, highest: Int, lowest: Int) {
        // The list is copied, so later changes to the caller's list leave the drawn lines alone
        // until the next setData.
        keyLines = ArrayList(keyLineList)
        highestData = highest
        lowestData = lowest
        invalidate()
    }

    fun setKeyLineVisibility(visible: Boolean) {
        keyLineVisible = visible
        invalidate()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // An equal highest and lowest would divide by zero below. They start at 0 and 0, so
        // nothing is drawn before the first setData with a real range.
        if (!keyLineVisible || highestData == lowestData) return
        val top = paddingTop.toFloat()
        val chartHeight = (height - paddingTop - paddingBottom).toFloat()
        for (value in keyLines) {
            // For example, highest 30, lowest 10, value 20, top padding 16 and chart height 200
            // give y = 16 + 10/20 × 200 = 116. A value outside the range lands outside the padded
            // area.
            val y = top + (highestData - value) / (highestData - lowestData) * chartHeight
            c.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, linePaint)
        }
    }
}
