/*
 * Gson type token for ArrayList<Int>, used when PrefsUtils parses alarm ids.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import com.google.gson.reflect.TypeToken

internal class ListAlarmIdToken : TypeToken<ArrayList<Int>>()
