package com.tordazo.supremo.supremo

import android.os.Looper
import com.tordazo.supremo.supremo.available.Probability
import com.tordazo.supremo.supremo.base.CallQueue
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.model.GmsAdList
import com.tordazo.supremo.supremo.model.Priority
import com.tordazo.supremo.supremo.model.ScreenMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the ad SDK decides with: show frequency (Probability) and the queue of waiting calls. */
@RunWith(RobolectricTestRunner::class)
class SupremoRulesTest {

    private fun unit(key: String, probability: Int, startWithAd: Boolean) = AdUnitModel(
        AdType.INTERSTITIAL,
        GmsAdList.create(listOf("ca-app-pub-0000000000000000/0000000900"), null, AdType.INTERSTITIAL, key, Priority.MEDIUM),
        key, probability, true, ScreenMode.FULL, Priority.MEDIUM, startWithAd,
    )

    /** Asks [n] times in a row (the counters are written on the main looper between asks). */
    private fun Probability.answers(unit: AdUnitModel, n: Int) = (1..n).map {
        isAvailable(unit).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun probability_periodicityAndCountRules_andReset() {
        val probability = Probability(RuntimeEnvironment.getApplication())
        // 11..19: every (p % 10 + 1)th call; starting with an ad or not
        val every3 = unit("every3", 12, true)
        assertEquals(listOf(true, false, false, true, false, false, true), probability.answers(every3, 7))
        assertEquals(listOf(false, false, true, false, false, true), probability.answers(unit("every3late", 12, false), 6))
        // 0..10: the first p of every 10 calls
        assertEquals(listOf(true, true, false, false, false, false, false, false, false, true),
            probability.answers(unit("three", 3, true), 10))
        // 30 and more: half the calls (not 1 in 100)
        assertTrue(probability.answers(unit("half", 50, true), 400).count { it } in 120..280)

        // a new configuration clears the counters: the pattern starts again
        probability.clearProbability(AdConfig(arrayListOf(every3)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false, false), probability.answers(every3, 3))
    }

    @Test
    fun callQueue_runsOnlyCallsStillValid_once() {
        val queue = CallQueue()
        val ran = mutableListOf<String>()
        queue.enqueue({ ran += "waiting" }, 10_000)
        queue.enqueue({ ran += "expired" }, 0)
        queue.flush()
        queue.flush()
        assertEquals(listOf("waiting"), ran)
    }
}
