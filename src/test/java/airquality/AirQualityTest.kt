/*
 * Checks, under Robolectric, how the air-quality list turns a pollutant reading into a card, and
 * what the index gauge is drawn with. The first test binds two readings through the adapter's
 * create and bind calls, lets the main looper run, and reads each card back through
 * DualCardBinding. The second test checks AirColorHelper's five level colours, their spread along
 * the gauge, and the level it picks at both ends of a scale.
 */
package airquality

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.widget.AirColorHelper
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.DualCardBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The pollutant cards of the air-quality screen and the colours of the index gauge. */
@RunWith(RobolectricTestRunner::class)
class AirQualityTest {
    /**
     * The app theme is wrapped around the application so that views inflated from this context can
     * resolve the theme's attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Turns a colour resource into its ARGB value, because card backgrounds and the gradient hold
     * resolved colours, not resource ids.
     */
    private fun color(res: Int) = ContextCompat.getColor(context, res)

    @Test
    fun pollutantCard_takesTheColourAndPlaceOfItsLevel() {
        // PM2.5 40 lies in the third band (30 to 55); CO has no bands
        val adapter = AirQualityAdapter(listOf(AirQuality(Pollutant.PM2_5, 40.0), AirQuality(Pollutant.CO, 300.0)))
        val parent = FrameLayout(context)

        val pm = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        // Advances the main looper's clock by six seconds so that work posted or delayed during
        // binding has run before the card is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val card = DualCardBinding.bind(pm.itemView)
        assertEquals("PM2.5", card.titleText.text.toString())
        assertEquals("40.0 µg/m³", card.subtitleText.text.toString())
        assertEquals(color(R.color.air_level_3), card.firstCard.cardBackgroundColor.defaultColor)
        // The band also places the card vertically: the third band expects a bias of 0.6, and a
        // pollutant without bands expects 0.
        assertEquals(0.6f, (card.firstCard.layoutParams as ConstraintLayout.LayoutParams).verticalBias, 0.001f)

        val co = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val coCard = DualCardBinding.bind(co.itemView)
        assertEquals(color(R.color.air_level_none), coCard.firstCard.cardBackgroundColor.defaultColor)
        assertEquals(0f, (coCard.firstCard.layoutParams as ConstraintLayout.LayoutParams).verticalBias, 0.001f)
    }

    @Test
    fun gauge_runsFromGoodToVeryPoorAlongTheWholeArc() {
        val helper = AirColorHelper()
        val levels = intArrayOf(R.color.air_level_1, R.color.air_level_2, R.color.air_level_3, R.color.air_level_4, R.color.air_level_5)
        assertArrayEquals(levels.map { color(it) }.toIntArray(), helper.getGradientColors(context))
        // Five colours at equal steps of 0.25 span the arc from 0 to 1.
        assertArrayEquals(floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f), helper.getGradientPositions(), 0.0001f)
        // the last band of a scale is open: PM10 far above 180 is still level 5
        assertEquals(R.color.air_level_5, helper.getColorRes(AirQuality(Pollutant.PM10, 900.0)))
        assertEquals(R.color.air_level_1, helper.getColorRes(AirQuality(Pollutant.PM10, 0.0)))
    }
}
