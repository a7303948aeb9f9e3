// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under its renamed name: a = mainThread.
package va;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
