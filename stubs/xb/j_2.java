// Stand-in for Kotlin's kotlin.collections.CollectionsKt (Iterables) under its renamed name.
package xb;

import kotlin.collections.CollectionsKt;

public final class j_2 {

    private j_2() {
    }

    /** collectionSizeOrDefault */
    public static int v0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
