/*
 * Maps temperatures to status-bar icon resources through TemperatureIconRenderer.getIconRes.
 * iconName also asserts that each resource id loads as a drawable before the test compares entry
 * names.
 */
package temperatureicon

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The status-bar temperature icon: one drawable per degree, below zero by neg_, clamped at 140. */
@RunWith(RobolectricTestRunner::class)
class TemperatureIconRendererTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun iconName(temperature: Int): String {
        val res = TemperatureIconRenderer.getIconRes(context, temperature)
        assertNotNull(context.getDrawable(res))
        return context.resources.getResourceEntryName(res)
    }

    @Test
    fun eachTemperatureHasItsIcon_outOfRangeIsClamped() {
        assertEquals("notif_temp_21", iconName(21))
        assertEquals("notif_temp_0", iconName(0))
        assertEquals("notif_temp_neg_7", iconName(-7))
        // 212 lies above 140 and -300 below -140, so both get the icons at the ends of the range.
        assertEquals("notif_temp_140", iconName(212))
        assertEquals("notif_temp_neg_140", iconName(-300))
    }
}
