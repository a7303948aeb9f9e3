// Stand-in for Kotlin's kotlin.collections.ArraysKt under its renamed name: hands each call on to the stdlib.
package xb;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class h_2 {

    private h_2() {
    }

    /** sortedWith */
    public static <T> List<T> n0(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }
}
