/*
 * Drives RateUsManager, a single object shared by the whole test run, through its launch counter
 * and its enable, force and rated flags. freshManager initializes it with the current application,
 * then uses reflection to clear its lazily created SharedPreferences and reset the private
 * isEnabled field, so no count or flag carries over from an earlier test. Tests count launches
 * with resetAndIncrementCounter and ask shouldShowRating whether the prompt is due, where true
 * forces it past a missing enable but not past an earlier showing in the same launch or a rating.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus

import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launch counting of the rate-us prompt (WeatherFlow: attach = initialize, showIfNeeded = resetAndIncrementCounter; MainActivity: markShown = enable). */
@RunWith(RobolectricTestRunner::class)
class RateUsManagerTest {

    @Before
    fun freshManager() {
        // RateUsManager is one object for the whole test run: clear the counter and flags an earlier test left.
        RateUsManager.initialize(RuntimeEnvironment.getApplication())
        // Looks up a declared field of the object's class and makes it accessible, since the
        // fields read here are private.
        val field = { name: String -> RateUsManager::class.java.getDeclaredField(name).apply { isAccessible = true } }
        @Suppress("UNCHECKED_CAST")
        (field("sharedPref\$delegate").get(RateUsManager) as Lazy<SharedPreferences>).value.edit().clear().commit()
        field("isEnabled").setBoolean(RateUsManager, false)
    }

    @Test
    fun promptIsDueOnLaunches1_3_6_12AndEverySixthFrom18() {
        RateUsManager.enable()
        // Launches 1 to 31, keeping the numbers on which the prompt is due: 1, 3, 6, 12, then
        // every sixth from 18 (18, 24, 30).
        val due = (1..31).filter {
            RateUsManager.resetAndIncrementCounter()
            RateUsManager.shouldShowRating(false)
        }
        assertEquals(listOf(1, 3, 6, 12, 18, 24, 30), due)
    }

    @Test
    fun promptWaitsForEnableOrForceAndShowsOncePerLaunchUntilRated() {
        RateUsManager.resetAndIncrementCounter()
        assertFalse(RateUsManager.shouldShowRating(false))
        assertTrue(RateUsManager.shouldShowRating(true))
        RateUsManager.enable()
        assertTrue(RateUsManager.shouldShowRating(false))
        // Counting a session within the launch makes even a forced prompt not due, so the prompt
        // appears at most once per launch.
        RateUsManager.incrementSessionCount()
        assertFalse(RateUsManager.shouldShowRating(true))

        RateUsManager.resetAndIncrementCounter()
        // Two more launches reach launch 3, which is a due launch again.
        RateUsManager.resetAndIncrementCounter()
        assertTrue(RateUsManager.shouldShowRating(false))
        RateUsManager.setDialogShowed(true)
        // Once setDialogShowed(true) is recorded, even the forced form returns false.
        assertFalse(RateUsManager.shouldShowRating(true))
    }
}
