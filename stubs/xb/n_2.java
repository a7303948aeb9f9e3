// Stand-in for Kotlin's kotlin.collections.CollectionsKt under its renamed name: hands each call on to the stdlib.
package xb;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {

    private n_2() {
    }

    /** firstOrNull */
    public static <T> T B0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** first */
    public static <T> T F0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** toList */
    public static <T> List<T> P0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList of a collection: an ArrayList copy */
    public static <T> ArrayList<T> Q0(Iterable<? extends T> iterable) {
        return (ArrayList<T>) CollectionsKt.toMutableList(iterable);
    }
}
