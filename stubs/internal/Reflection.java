// Stand-in for Kotlin's kotlin.jvm.internal.Reflection under its renamed name: a = getOrCreateKotlinClass.
package internal;

import kotlin.reflect.KClass;

public final class Reflection {

    private Reflection() {
    }

    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
