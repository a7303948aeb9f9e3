// Stand-in for RxJava 2's io.reactivex.Single under its renamed name: c = subscribeOn, a = subscribe(observer).
package ua;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public abstract class k_2<T> extends Single<T> {

    public final Single<T> c(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
