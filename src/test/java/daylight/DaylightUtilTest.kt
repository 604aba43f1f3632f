package daylight

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

/** Day and night (the app's light or dark theme) follow the sun at the location. */
@RunWith(RobolectricTestRunner::class)
class DaylightUtilTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun dayWhereTheSunStandsHigh_nightOnTheOtherSideOfTheEarth() {
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val utcHour = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0
        // the longitude where it is about noon now, on the equator
        val noon = ((12 - utcHour) * 15 + 540) % 360 - 180
        val midnight = (noon + 360) % 360 - 180
        val context = RuntimeEnvironment.getApplication()
        assertTrue(DaylightUtil.isDaytime(LocationModel(0.0, noon), context))
        assertFalse(DaylightUtil.isDaytime(LocationModel(0.0, midnight), context))
    }
}
