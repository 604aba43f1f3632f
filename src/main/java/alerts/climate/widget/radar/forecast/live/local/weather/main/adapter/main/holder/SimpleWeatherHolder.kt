/*
 * Common parent for card holders that add their own views on top of WeatherBaseHolder.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.main.holder

import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View

@SuppressLint("ObjectAnimatorBinding")
abstract class SimpleWeatherHolder constructor(view: View) : WeatherBaseHolder(view) {
    /**
     * Only forwards to the base, so subclasses calling super first get the context stored before
     * their own work.
     */
    override fun onBindView(context: Context?, weatherNew: WeatherNew?, activity: Activity?, time: Long) {
        super.onBindView(context, weatherNew, activity, time)
    }
}
