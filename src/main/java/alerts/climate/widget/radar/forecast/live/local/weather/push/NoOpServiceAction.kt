/*
 * Service action that does nothing, used as replaceBaseContext's default callback.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import android.app.Service

internal object NoOpServiceAction : (Service) -> Unit {
    override fun invoke(service: Service) {

    }
}
