// Stand-in for Kotlin's kotlin.text.StringsKt under its renamed name: X0 = split(delimiters).
package regex;

import java.util.List;

import kotlin.text.StringsKt;

public final class q {

    private q() {
    }

    public static List<String> X0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
