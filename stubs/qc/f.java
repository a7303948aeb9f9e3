// Stand-in for Kotlin's kotlin.text.Regex under its renamed name: f = the compiled java.util.regex.Pattern.
package qc;

import java.util.regex.Pattern;

public final class f {

    public final Pattern f;

    public f(String pattern) {
        this.f = new kotlin.text.Regex(pattern).toPattern();
    }
}
