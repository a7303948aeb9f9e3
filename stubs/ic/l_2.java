// Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its renamed name (e = invoke).
package ic;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {

    R e(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return e(p1);
    }
}
