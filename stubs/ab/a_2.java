// Stand-in for RxJava 2's io.reactivex.internal.functions.Functions under its renamed name:
// d = emptyConsumer(), e = ON_ERROR_MISSING.
package ab;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a_2 {

    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private a_2() {
    }
}
