/*
 * Builds a fresh IO-dispatched scope on every call, each with its own Job, so cancelling one
 * spares the others.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object ScopeIoProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO.plus(Job()))
    }
}
