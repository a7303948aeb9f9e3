// Stand-in for RxJava 2's io.reactivex.disposables.CompositeDisposable under its renamed name: b = add, d = clear.
package wa;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void d() {
        disposables.clear();
    }
}
