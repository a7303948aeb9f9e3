// Stand-in for AndroidX's ObjectsCompat under the app build's name: hands on to it.
package util;

import androidx.core.util.ObjectsCompat;

public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
