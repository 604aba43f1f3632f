/*
 * Wraps an RxJava observer so that its subscription joins a CompositeDisposable, letting the owner
 * dispose pending requests together. Every event is forwarded unchanged.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.observer

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Passes everything on to observer and keeps the subscription in disposables. */
class ObserverContainer<T : Any>(
    private val disposables: CompositeDisposable,
    private val observer: Observer<T>
) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        // Added before forwarding, so the subscription is held even if the wrapped observer
        // ignores it.
        disposables.add(d)
        observer.onSubscribe(d)
    }

    override fun onNext(t: T) = observer.onNext(t)

    override fun onError(e: Throwable) = observer.onError(e)

    override fun onComplete() = observer.onComplete()
}
