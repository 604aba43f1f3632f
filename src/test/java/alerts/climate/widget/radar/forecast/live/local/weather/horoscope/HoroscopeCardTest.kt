/*
 * Builds the home screen's WeatherAdapter for a Lisbon place inside a bare AppCompatActivity,
 * finds the position of its horoscope card type, and creates and binds that holder by hand. The
 * card then loads today's prediction for Pisces from a local HoroscopeServer. runUntil pumps the
 * main looper until the text appears, and the test checks the description, the sign name and a
 * screenshot.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscope

import adapter.WeatherAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Zodiac
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder.HoroscopePremViewHolder
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import android.widget.TextView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import servers.HoroscopeServer
import java.io.File
import java.time.Duration

/** The home screen's horoscope card: today's prediction for the chosen sign. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HoroscopeCardTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * At most 200 rounds of 100 ms looper time plus a 10 ms real sleep, about 20 s before timing
     * out.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theCard_showsTodaysPredictionForTheChosenSign() {
        // The card reads the current sign when it binds, so the sign is set first.
        Zodiac.setCurrent(app, Zodiac.PISCES)
        // a place's card list, as the home page builds it; the horoscope card is bound there
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A real parent attached to the activity, so the card inflates with proper layout params.
        val parent = FrameLayout(home).also { home.setContentView(it) }
        // uid 1 and a name are all the adapter is given about the place here.
        val place = LocationModel(38.72, -9.14).apply { uid = 1L; name = "Lisbon" }
        // The activity is passed both as the context and as the lifecycle owner, and its scope
        // runs the card's loading.
        val cards = WeatherAdapter(home, home, place, home.lifecycleScope)
        // Finds the first position whose type is 9, the type whose holder is asserted below to be
        // the horoscope card.
        val position = (0 until cards.itemCount).first { cards.getItemViewType(it) == 9 }
        val card = cards.onCreateViewHolder(parent, 9)
        assertTrue(card is HoroscopePremViewHolder)
        // Added to the parent so the card has a window and can be screenshotted.
        parent.addView(card.itemView)
        cards.onBindViewHolder(card, position)
        val desc = { card.itemView.findViewById<TextView>(R.id.text_desc).text.toString() }
        // The description is empty until the server's answer is bound.
        runUntil { desc().isNotEmpty() }

        // The prediction is the one the server composed for Pisces today.
        assertTrue(desc(), desc().startsWith("Pisces, day "))
        assertEquals("Pisces", card.itemView.findViewById<TextView>(R.id.text_sign_name).text.toString())
        // Written as a PNG; NATIVE graphics mode draws real pixels.
        TestUtil.screenshot(card.itemView, File("target/screens/horoscope-card.png"))
    }

    companion object {
        /**
         * Started once for the class and closed after the last test.
         */
        private lateinit var server: HoroscopeServer

        @BeforeClass
        @JvmStatic
        fun servers() {
            TestUtil.closeServerUrls()
            server = HoroscopeServer()
            // The card's requests go to this server's URL.
            System.setProperty("horoscope.api.url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = server.close()
    }
}
