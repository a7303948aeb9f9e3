// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under its renamed name: a = io().
package lb;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    public static final Scheduler a = Schedulers.io();

    private a_2() {
    }
}
