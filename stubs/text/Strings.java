// Stand-in for Kotlin's kotlin.text.StringsKt under its renamed name (same members).
package text;

import kotlin.text.StringsKt;

public final class Strings {

    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
