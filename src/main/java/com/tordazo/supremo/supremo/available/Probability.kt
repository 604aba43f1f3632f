package com.tordazo.supremo.supremo.available

import android.content.Context
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.storage.PrefUtils
import com.tordazo.supremo.supremo.utils.AppScopeProvider
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.random.Random

class Probability(context: Context) {

    private val prefUtilsLazy: Lazy<PrefUtils> = lazy { PrefUtils(context) }

    private val prefs: PrefUtils get() = prefUtilsLazy.value

    // --- Rule router
    fun isAvailable(unit: AdUnitModel?): Boolean {

        // A null unit is always allowed.
        if (unit == null) return true

        val prop     = unit.probability
        val ruleType = getRuleType(prop)

        return when (ruleType) {
            RuleType.DEFAULT     -> checkDefaultRule(unit)
            RuleType.PERIODICITY -> checkPeriodicityRule(unit)
            RuleType.PERCENT     -> checkPercentRule(unit.probability)
            // The percent rule reads 25 as 5 * 10 = 50 %, so half the calls show.
            RuleType.UNKNOWN     -> checkPercentRule(25)
        }
    }

    // --- Rule impl
    private fun checkDefaultRule(unit: AdUnitModel): Boolean {

        val keyStored = RuleType.DEFAULT.name + unit.key
        val prop      = unit.probability
        val result    = prefs.getCount(keyStored) + 1

        prefs.setCountShow(keyStored, result)

        val decision = when {
            // With prop 3, start-with-ads is true when the count % 10 is 0, 1 or 2, i.e. 3 of
            // every 10 calls. Otherwise the count % 10 must be at least 7, i.e. 3 of every 10 calls.
            unit.startActionWithAds -> (result % 10) < prop
            else                      -> (result % 10) >= abs(prop - 10)
        }

        return decision
    }

    // --- Rule impl
    private fun checkPeriodicityRule(unit: AdUnitModel): Boolean {

        val keyStored = RuleType.PERIODICITY.name + unit.key
        val eventShift = 1
        var result = prefs.getCount(keyStored)

        if (!unit.startActionWithAds && result == 0) result = eventShift

        // For example, probability 15 gives an interval of 6. With start-with-ads, the first call
        // (count 0) shows and then every 6th call does. Otherwise the count starts at 1, so the
        // 6th call is the first to show.
        val interval = unit.probability % 10 + eventShift

        prefs.setCountShow(keyStored, result + eventShift)

        return (result % interval) == 0
    }

    // --- Rule impl
    private fun checkPercentRule(prob: Int): Boolean {

        val rolls = Random.nextInt(0, 100)
        // For example, 25 gives a threshold of 50 (50%). Values 20 and 30 give 0, which becomes 1
        // (1%).
        val threshold = prob % 10 * 10

        val cond = if (threshold == 0) 1 else threshold

        return rolls < cond
    }

    // --- Reset counters
    fun clearProbability(supremoData: AdConfig) {

        // Runs asynchronously on the app scope. Keys must match the RuleType.name + unit.key form
        // used by the rules.
        AppScopeProvider.scope.launch {

            supremoData.listAdUnit.forEach { unit ->
                RuleType.values().map { prop ->
                    prop.name + unit.key
                }.forEach { keyStored ->
                    prefs.removeKey(keyStored)
                }
            }
        }
    }

    // --- Determine rule based on probability scale
    private fun getRuleType(prob: Int) = when {
        // Negative values and 0 to 10 use DEFAULT, 11 to 19 PERIODICITY, 20 to 29 PERCENT, and 30
        // or more UNKNOWN.
        prob < 11 -> RuleType.DEFAULT
        prob < 20 -> RuleType.PERIODICITY
        prob < 30 -> RuleType.PERCENT
        else      -> RuleType.UNKNOWN
    }

    enum class RuleType(val id: Int) {
        DEFAULT(1),     // stored counter modulo 10 compared with the probability
        PERIODICITY(2), // periodicity of ad shows
        PERCENT(3),     // percent of ad shows
        UNKNOWN(4);     // handled as the percent rule at 50 %
    }
}
