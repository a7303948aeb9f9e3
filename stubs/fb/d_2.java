// Stand-in for RxJava 2's SingleObserveOn under its renamed name: hands on to Single.observeOn.
package fb;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class d_2<T> extends ua.k_2<T> {

    private final Single<T> source;

    public d_2(SingleSource<T> source, Scheduler scheduler) {
        this.source = Single.wrap(source).observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
