package stark.common.basic.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the maker's retrofit helper base (not served): runs a service call off the main
 * thread and reports its outcome on the main thread, tied to a lifecycle owner.
 */
public class BaseApi {

    /** Told the outcome of one call: on success the body, on failure the error's message. */
    public interface IObserverCallback {
        void onResult(boolean isSucceed, String msg, Object bean);
    }

    /**
     * Subscribes on an io thread and reports on the main thread: success with the body and a null
     * message, failure with the error's message and a null body. The call is disposed when the
     * owner reaches ON_DESTROY, so nothing is reported after that.
     */
    public static <T> void handleObservable(LifecycleOwner owner, Observable<T> observable, IObserverCallback callback) {
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> callback.onResult(true, null, body),
                        error -> callback.onResult(false, error.getMessage(), null));
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
