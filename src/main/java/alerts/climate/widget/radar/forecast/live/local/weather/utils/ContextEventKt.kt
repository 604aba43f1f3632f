/*
 * Lets any Context log a named analytics event through EventUtil.sendEvent.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.content.Context

fun Context.sendEvent(eventName: String) = EventUtil.sendEvent(this, eventName)
