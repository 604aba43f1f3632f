package alerts.climate.widget.radar.forecast.live.local.weather.weather

import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request on the IO scheduler; its result arrives on that thread too, and the callbacks
 * move to the main scope themselves where they touch the UI.
 */
object SchedulerTransformer {
    fun <T> create(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()) }
}
