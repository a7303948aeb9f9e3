/*
 * Parses a base-10 int and returns null instead of throwing on bad input. Empty text, a lone sign,
 * a non-digit anywhere or a value outside int range all give null. One leading '+' or '-' is
 * accepted. Digits are read with Character.digit, which also accepts non-ASCII Unicode decimal
 * digits.
 */
package regex;

public class StringNumbersKt {
    public static final Integer toIntOrNull(String str) {
        boolean negative;
        int index;
        jc.h_2.f(str, "<this>");
        kotlin.text.CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int result = 0;
            char firstChar = str.charAt(0);
            int compared = jc.h_2.h(firstChar, 48);
            // This is the lowest allowed negative total: -2147483647 for a positive result, so
            // that negating it stays in range, and Integer.MIN_VALUE once a '-' is seen.
            int limit = -2147483647;
            // a first char below '0' can only be a sign
            if (compared < 0) {
                index = 1;
                if (length == 1) {
                    return null;
                }
                if (firstChar == '-') {
                    limit = Integer.MIN_VALUE;
                    negative = true;
                } else {
                    if (firstChar != '+') {
                        return null;
                    }
                    negative = false;
                }
            } else {
                negative = false;
                index = 0;
            }
            // digits are accumulated as a negative number so that Integer.MIN_VALUE fits
            int limitBeforeMul = -59652323;
            while (true) {
                if (index >= length) {
                    // Example "-12": result goes 0, -1, -12, and negative returns it as is. For
                    // "12", the same -12 is negated to 12.
                    return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
                }
                int next = index + 1;
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    break;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        break;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        break;
                    }
                }
                int multiplied = result * 10;
                // Example "2147483648": after nine digits, result is -214748364, and the threshold
                // becomes limit / 10 = -214748364, so the check passes. The multiplied value
                // -2147483640 is then below limit + 8 = -2147483639, so the parse ends with null.
                if (multiplied < limit + digit) {
                    break;
                }
                result = multiplied - digit;
                index = next;
            }
        }
        return null;
    }
}
