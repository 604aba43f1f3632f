/*
 * Turns billing period codes such as "P1M" into localized text: the digits between the first and
 * last letters pick the plural form, and the last letter picks days, months, weeks or a fixed
 * years string.
 */
package com.weather.billing

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context

object PeriodFormatter {
    // Period strings like "P1M": the count sits between the leading letter and the trailing unit letter
    private fun parseCount(s: String): Int? = s.substring(1, s.length - 1).toIntOrNull()

    private fun extractUnit(s: String): String = s.substring(s.length - 1)

    /**
     * Unknown unit letters give an empty string, and a count that fails to parse falls back to
     * quantity 0 when choosing the plural form.
     */
    private fun formatPeriodText(context: Context, s: String): String {
        val count = parseCount(s)
        return with (context.resources) {
            when (extractUnit(s)) {
                "D" -> getQuantityString(R.plurals.unit_days, count ?: 0, count)
                "M" -> getQuantityString(R.plurals.unit_months, count ?: 0, count)
                "W" -> getQuantityString(R.plurals.unit_weeks, count ?: 0, count)
                "Y" -> getString(R.string.unit_years)
                else -> ""
            }
        }
    }

    fun formatPeriod(context: Context, period: String): String =
        formatPeriodText(context, period)
}
