// Stand-in for Kotlin's kotlin.collections.EmptyList under its renamed name: INSTANCE = emptyList().
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItemList {

    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItemList() {
    }
}
