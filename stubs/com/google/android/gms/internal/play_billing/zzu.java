// Stand-in for Play Billing's internal immutable list factory (ImmutableList.copyOf / of).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {

    private zzu() {
    }

    /** An unmodifiable copy of items. */
    public static <E> List<E> zzj(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }

    /** An empty unmodifiable list. */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
