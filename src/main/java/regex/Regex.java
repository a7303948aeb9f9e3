/*
 * Wraps a compiled java.util.regex Pattern and splits text around its matches. split collects the
 * text before each match and, at the end, the rest after the last match. Empty pieces, including
 * leading and trailing ones, are kept: pattern "," on "a,,b," gives "a", "", "b", "". With no
 * match at all, the result comes from n_2.S on the whole input.
 */
package regex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern nativePattern;

    public Regex(String pattern) {
        jc.h_2.f(pattern, "pattern");
        // An invalid pattern fails here in the constructor with PatternSyntaxException, not later
        // at split time.
        Pattern compiled = Pattern.compile(pattern);
        jc.h_2.e(compiled, "compile(pattern)");
        this.nativePattern = compiled;
    }

    public final List split(String str) {
        int i = 0;
        // The limit is fixed at 0, so this check passes and split puts no cap on the number of
        // pieces.
        kotlin.text.StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = this.nativePattern.matcher(str);
        if (!matcher.find()) {
            return androidx.activity.n_2.S(str.toString());
        }
        ArrayList arrayList = new ArrayList(10);
        do {
            arrayList.add(str.subSequence(i, matcher.start()).toString());
            // i moves past the match, so the next piece starts right after the separator.
            i = matcher.end();
        } while (matcher.find());
        arrayList.add(str.subSequence(i, str.length()).toString());
        return arrayList;
    }

    public final String toString() {
        String string = this.nativePattern.toString();
        jc.h_2.e(string, "nativePattern.toString()");
        return string;
    }
}
