// Stand-in for Kotlin's kotlin.text.StringsKt under its renamed name: hands each call on to the stdlib.
package qc;

import kotlin.text.StringsKt;

public final class m_2 {

    private m_2() {
    }

    /** replace(oldChar, newChar, ignoreCase) */
    public static String B0(String text, char oldChar, char newChar, boolean ignoreCase) {
        return StringsKt.replace(text, oldChar, newChar, ignoreCase);
    }
}
