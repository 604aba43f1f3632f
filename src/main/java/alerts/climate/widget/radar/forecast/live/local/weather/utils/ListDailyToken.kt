/*
 * Gson type token that keeps ArrayList<Daily> intact for PrefsUtils.dailyList parsing.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily

import com.google.gson.reflect.TypeToken

internal class ListDailyToken : TypeToken<ArrayList<Daily>>()
