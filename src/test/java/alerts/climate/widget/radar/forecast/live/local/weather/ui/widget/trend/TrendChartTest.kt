/*
 * Draws PolylineAndHistogramView and DailyTrendTemperatureItemView off screen with native
 * graphics, then checks pixel colours and child bounds against heights derived from the 11sp text
 * size and the display's scaledDensity.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.trend

import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.trend.chart.PolylineAndHistogramView
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.trend.item.DailyTrendTemperatureItemView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** One column of the details screen's trend chart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrendChartTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun chart_drawsEachValueAtItsHeight_andEndsTheLineAtANullEdge() {
        val chart = PolylineAndHistogramView(context)
        // first column: no left edge; temperature 20 at the top of the range, feels-like 10 at its foot
        chart.setData(arrayOf(null, 20f, 15f), arrayOf(null, 10f, 12f), "20°", "10°", 20f, 10f, 0f, "5 km/h", 100f, 0f)
        chart.setColors(Color.RED, Color.BLUE, Color.GREEN, Color.BLACK)
        // layout without measure is enough to give the chart the 100 by 200 bounds it draws
        // within.
        chart.layout(0, 0, 100, 200)
        val bmp = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bmp))

        // a text line (11sp * 1.6) above the chart area; the quarter at the foot holds the histogram
        val top = 11 * context.resources.displayMetrics.scaledDensity * 1.6f
        // Lower edge of the line area: the 200 px height, less the bottom quarter (50 px) for the
        // histogram and one more text line; with scaledDensity 1 the text line is 11 × 1.6 = 17.6
        // px, so the area runs from 17.6 to 200 − 50 − 17.6 = 132.4.
        val bottom = 200 - 50 - top
        // At the column centre, x = 50, the temperature 20, the top of the range, lands on the
        // upper edge, and the feels-like value 10, the bottom of the range, on the lower edge.
        assertEquals(Color.RED, bmp.getPixel(50, top.toInt()))
        assertEquals(Color.BLUE, bmp.getPixel(50, bottom.toInt()))
        // toward the right edge the line falls to the midpoint 15, halfway down
        assertTrue((0 until 200).any { bmp.getPixel(96, it) == Color.RED && it > top + (bottom - top) * 0.4f })
        // x = 20 is left of the centre, where the left-hand values are null, so neither line is
        // drawn there in either colour.
        assertFalse((0 until 200).any { bmp.getPixel(20, it) == Color.RED || bmp.getPixel(20, it) == Color.BLUE })
    }

    @Test
    fun item_laysTheChartOutUnderItsTexts_andCollapsingGivesItTheDateLine() {
        val item = DailyTrendTemperatureItemView(context)
        val chart = PolylineAndHistogramView(context)
        // The chart is attached to the item before the first layout, so the item lays it out as
        // its child.
        item.setChartItemView(chart)
        item.setWeekText("Today")
        item.setDateText("05/03")

        fun layOut() {
            item.measure(MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
            item.layout(0, 0, 80, 300)
        }
        layOut()
        // The chart is placed below the week and date texts, so its top lies under 32 px, and it
        // fills the rest of the 300 px height and the full 80 px width.
        val open = chart.top
        assertTrue(open > 32)
        assertEquals(300, chart.bottom)
        assertEquals(80, chart.width)

        item.setCollapsed(true)
        layOut()
        // Collapsing moves the chart up by exactly one 11sp line at 1.4 spacing, which is 15 px at
        // scaledDensity 1 (11 × 1.4 = 15.4, truncated).
        assertEquals((11 * context.resources.displayMetrics.scaledDensity * 1.4f).toInt(), open - chart.top)
    }
}
