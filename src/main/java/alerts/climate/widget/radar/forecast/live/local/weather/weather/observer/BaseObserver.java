package alerts.climate.widget.radar.forecast.live.local.weather.weather.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An observer that reports one result: onSucceed with the value, or onFailed on an error. */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSucceed(T t);

    public abstract void onFailed();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSucceed(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailed();
    }

    @Override
    public void onComplete() {
    }
}
