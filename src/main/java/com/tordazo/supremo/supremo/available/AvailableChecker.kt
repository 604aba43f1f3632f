/*
 * Decides whether an interstitial or a first-open ad may be shown right now. It combines global
 * flags, consent, per-unit settings from AdConfig, a stored probability rule, and exclusion lists
 * of activities and fragments. canShow handles keyed interstitial units and always consults
 * Probability, which can advance stored counters, so every call counts as an attempt.
 * canShowOnActivity handles the config's first-open unit and consumes one step of skipCounter on
 * every call, whatever the other checks return. isGlobalAdAllowed reads only the shared state of
 * InterAdController, FlagHolder and OpenAdUnit.
 */
package com.tordazo.supremo.supremo.available

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.units.inter.InterAdController
import com.tordazo.supremo.supremo.units.open.OpenAdUnit
import com.tordazo.supremo.supremo.units.reward.FlagHolder
import com.tordazo.supremo.supremo.utils.AdLogger
import com.tordazo.supremo.supremo.utils.AppScopeProvider
import com.google.android.gms.ads.AdActivity

/**
 * Checks whether an ad can be shown according to user / app state.
 *
 * It aggregates several conditions:
 *  • ad-unit settings (probability, flags, global state)
 *  • activity / fragment exclusions
 *  • internal counters such as skipCounter or adShown
 */
internal class AvailableChecker(
    private val context: Context,
    private val ad: AdConfig
) {

    // Lazily initialised helpers
    private val probabilityLazy: Lazy<Probability> = lazy { Probability(context) }
    /**
     * Preferences behind Probability are opened only on the first canShow call.
     */
    private val probability: Probability get() = probabilityLazy.value

    // Excluded activities / fragments from config
    private val excludedClasses: List<Class<*>?> = ad.excludeOpenAds
    /**
     * Names are matched against simpleName, so a class with the same simple name in any package is
     * excluded too.
     */
    private val excludedClassNames      = ad.excludeOpenAdsName

    // Counter controlled externally to postpone first-open ads
    var skipCounter: Int = 0

    // Blocks first-open ads while set
    private var adShown = false

    // Default “first open” ad unit from config
    private val defaultUnitLazy: Lazy<AdUnitModel?> = lazy { ad.getFirstOpenUnit() }

    /**
     * Looked up once on first use and cached for the life of this checker.
     */
    private val defaultUnit: AdUnitModel? get() = defaultUnitLazy.value

    /**
     * A null activity is never eligible; otherwise the activity class and its fragments must all
     * pass the exclusion lists.
     */
    private fun isEligible(activity: Activity?) = when {

        activity == null -> false
        else             -> isNotExcluded(activity) && isNotExcludedFragment(activity)
    }

    fun canShow(key: String): Boolean {

        val hasConsent = AppScopeProvider.hasConsent(context)
        // Only INTERSTITIAL units are looked up; a missing key is logged and blocks the ad.
        val unit = ad.findUnit(key, AdType.INTERSTITIAL)

        if (unit == null) {
            AdLogger.logError("Available: Key Not Found", AdType.INTERSTITIAL, key)
            return false
        }

        // Every global blocker must be clear: the custom interstitial controller off, FlagHolder
        // off, consent given, no open ad showing, and the unit enabled.
        val byUnit = !InterAdController.enabled &&
                !FlagHolder.isEnabled &&
                hasConsent && !OpenAdUnit.isShowing && unit.enabled

        val probabilityValue = unit.probability
        // Evaluated even when byUnit is false, so the stored rule counter moves on every call, not
        // only on shown ads.
        val available = probability.isAvailable(unit)

        val result = byUnit && available

        AdLogger.logCheck( key, probabilityValue, available,  hasConsent, result )

        return result
    }

    // Checks whether a first-open ad may be shown over the given activity
    fun canShowOnActivity(activity: Activity?): Boolean {
        val notAdActivity    = isNotAdActivity(activity)
        val isNotDialog      = !FlagHolder.isEnabled
        val eligibleActivity = isEligible(activity)
        // Evaluated before the && chain, so the skip counter is consumed even when the activity is
        // rejected.
        val skipConsume      = consumeSkip()
        val defaultEnabled   = defaultUnit?.enabled == true

        // A true defaultEnabled already implies defaultUnit is not null.
        val result =
            notAdActivity && eligibleActivity && skipConsume &&
                    defaultUnit != null && defaultEnabled &&
                    isNotDialog && !adShown

        AdLogger.logNavigation(
            notAdActivity, isNotDialog, eligibleActivity, skipConsume, adShown, result)

        return result
    }

    /* ----------  Exclusion helpers  ---------- */
    private fun isNotExcluded(activity: Activity): Boolean {
        // Exact class match only, so subclasses of an excluded activity pass.
        val byClass = excludedClasses .contains(activity::class.java)
        val byName  = excludedClassNames.contains(activity::class.java.simpleName)
        return !byClass && !byName
    }

    /**
     * Checks both the first child of a NavHostFragment and the first visible top-level fragment;
     * either one matching by class or simple name blocks the ad.
     */
    private fun isNotExcludedFragment(activity: Activity) : Boolean {

        val navFragment = findNavFragmentClass(activity)
        val fragment    = findVisibleFragmentClass(activity)

        return when {
            excludedClasses.contains(fragment) -> false
            excludedClasses.contains(navFragment) -> false
            excludedClassNames.contains(fragment?.simpleName) -> false
            excludedClassNames.contains(navFragment?.simpleName) -> false
            else -> true
        }
    }

    private fun isNotAdActivity(activity: Activity?): Boolean {
        // The Google Mobile Ads full-screen activity is never covered, and an enabled
        // InterAdController also counts as an ad on screen.
        val gmsAd  = activity is AdActivity
        val custom = InterAdController.enabled
        return !gmsAd && !custom
    }

    private fun consumeSkip(): Boolean {
        // Returns true only when the counter is already at or below zero, then decrements
        // regardless. With skipCounter 2, calls return false, false, true, and the counter keeps
        // falling below zero afterwards.
        val first = skipCounter <= 0
        skipCounter--
        return first
    }

    /* ---------- Helpers for Navigation ---------- */

    // ------ Class of the first fragment inside the NavHostFragment ------
    private fun findNavFragmentClass(activity: Activity): Class<out Fragment?>? {
        return try {
            // first() throws on an empty fragment list and the catch returns null; only a
            // NavHostFragment in the first slot is inspected.
            val navHostFragment = (activity as? AppCompatActivity)?.supportFragmentManager
                ?.fragments?.first() as? NavHostFragment
            // Takes the first child fragment, whether or not it is visible.
            val visibleFragment = navHostFragment?.childFragmentManager?.fragments
                ?.firstOrNull()
            visibleFragment?.javaClass
        } catch (throwable: Throwable) {
            return null
        }
    }

    // ------ Class of the first visible fragment ------
    private fun findVisibleFragmentClass(activity: Activity): Class<out Fragment?>? {

        try {
            val fragments: List<Fragment>? = (activity as? AppCompatActivity)
                ?.supportFragmentManager?.fragments
            // Returns the class of the first visible fragment in manager order; activities that
            // are not AppCompatActivity yield null.
            fragments?.forEach { if (it?.isVisible == true) return it::class.java }
        }
        catch (e: Throwable) { return null; }

        return null
    }

    /** True если глобально можно показывать рекламу */
    fun isGlobalAdAllowed(): Boolean {

        // Uses the same global blockers as canShow, without the consent or unit checks.
        val settingsShown  = InterAdController.enabled
        val billingOrRated = FlagHolder.isEnabled
        return !settingsShown && !billingOrRated && !OpenAdUnit.isShowing
    }
}
