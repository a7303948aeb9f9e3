// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its renamed name (same member).
package ya;

public interface b_2<T> extends io.reactivex.functions.Consumer<T> {
}
