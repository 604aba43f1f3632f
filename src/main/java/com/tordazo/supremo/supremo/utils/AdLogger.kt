/*
 * Formats the SDK's log lines. Calls about an ad unit all go through unit, which joins the action,
 * the type's name, the key and any non-null extras, then passes the action and type to
 * Reporter.saveResult. The consent, event, availability and navigation lines skip Reporter and go
 * only to logcat, at their own levels.
 */
package com.tordazo.supremo.supremo.utils

import android.os.Bundle
import android.util.Log
import com.tordazo.supremo.supremo.base.Reporter
import com.tordazo.supremo.supremo.model.AdType
import com.google.android.gms.ads.LoadAdError
import com.google.android.ump.FormError

/**
 * The SDK's log (logcat, tag "Supremo"). Every line about an ad unit also goes to
 * Reporter.saveResult, which counts the "Global Action: ..." lines for the next report.
 */
object AdLogger {
    private const val TAG = "Supremo"

    /**
     * Null extras are dropped before joining. For example, logAction("Loaded", type, "home", null,
     * "x") logs "Loaded | <type name> | home | x".
     */
    private fun unit(action: String, type: AdType, key: String, vararg extra: String?) {
        Log.d(TAG, listOf(action, type.name, key, *extra).filterNotNull().joinToString(" | "))
        // Each call makes a new Reporter instance, so this object keeps no state of its own
        // between lines.
        Reporter().saveResult(action, type)
    }

    /**
     * Free-form text joined with single spaces. It is never counted by Reporter.
     */
    fun log(vararg msg: String) {
        Log.d(TAG, msg.joinToString(" "))
    }

    /**
     * The extras here are non-null Strings, so every one of them reaches the joined line.
     */
    fun log(action: String, type: AdType, key: String, vararg extra: String) = unit(action, type, key, *extra)

    fun e(action: String, type: AdType, key: String) = unit(action, type, key)

    fun logAction(action: String, type: AdType, key: String, adId: String? = null, extra: String? = null) =
        unit(action, type, key, adId, extra)

    fun logStatus(action: String, type: AdType, key: String, adId: String) = unit(action, type, key, adId)

    fun logInfo(action: String, type: AdType, key: String, adId: String) = unit(action, type, key, adId)

    fun logWarning(action: String, type: AdType, key: String) = unit(action, type, key)

    /**
     * The LoadAdError's toString becomes the last field of the line.
     */
    fun logFailure(action: String, type: AdType, key: String, adId: String, error: LoadAdError) =
        unit(action, type, key, adId, error.toString())

    fun logError(action: String, type: AdType, key: String, adId: String, error: LoadAdError) =
        unit(action, type, key, adId, error.toString())

    fun logError(action: String, type: AdType, key: String) = unit(action, type, key)

    /**
     * Consent errors are logged at error level and, unlike ad-unit lines, are not passed to
     * Reporter.
     */
    fun logError(error: FormError) {
        Log.e(TAG, "Consent: $error")
    }

    fun logException(error: FormError) {
        Log.e(TAG, "Consent form: $error")
    }

    fun logMessage(tag: String, msg: String) {
        Log.d(TAG, "$tag $msg")
    }

    fun logEvent(name: String, params: Bundle) {
        // Each bundle entry becomes key=value, and the entries are joined by joinToString's
        // default ", ". For example, "event ad_impression_custom value=0.5, currency=USD".
        Log.i(TAG, "event $name ${params.keySet().joinToString { "$it=${params.get(it)}" }}")
    }

    /**
     * Logs every input of an availability decision next to its result, so a false result shows
     * which input caused it.
     */
    fun logCheck(key: String, probability: Int, available: Boolean, hasConsent: Boolean, result: Boolean) {
        Log.d(TAG, "Available: $key probability=$probability available=$available consent=$hasConsent result=$result")
    }

    fun logNavigation(
        notAdActivity: Boolean, isNotDialog: Boolean, eligible: Boolean,
        skipConsume: Boolean, adShown: Boolean, result: Boolean
    ) {
        Log.d(TAG, "Open ad: notAdActivity=$notAdActivity notDialog=$isNotDialog eligible=$eligible " +
            "skipConsumed=$skipConsume adShown=$adShown result=$result")
    }
}
