// Stand-in for RxJava 2's SingleDoOnSuccess under its renamed name: hands on to Single.doOnSuccess.
package fb;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

public final class b_2<T> extends ua.k_2<T> {

    private final Single<T> source;

    public b_2(SingleSource<T> source, Consumer<? super T> onSuccess) {
        this.source = Single.wrap(source).doOnSuccess(onSuccess);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
