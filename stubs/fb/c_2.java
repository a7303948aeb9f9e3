// Stand-in for RxJava 2's SingleFromCallable under its renamed name: hands on to Single.fromCallable.
package fb;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class c_2<T> extends ua.k_2<T> {

    private final Single<T> source;

    public c_2(Callable<? extends T> callable) {
        this.source = Single.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
