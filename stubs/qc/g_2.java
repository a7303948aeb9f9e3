// Stand-in for Kotlin's screening regex of String.toDoubleOrNull under its renamed name: a = the pattern of
// strings Double.parseDouble accepts (the grammar given in the JDK's Double.valueOf documentation).
package qc;

public final class g_2 {

    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;

    public static final f a = new f("[\\x00-\\x20]*[+-]?(NaN|Infinity|(((" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
            + "(\\.(" + DIGITS + ")(" + EXP + ")?)|"
            + "(((0[xX]" + HEX_DIGITS + "(\\.)?)|(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + "))[pP][+-]?" + DIGITS + "))"
            + "[fFdD]?))[\\x00-\\x20]*");

    private g_2() {
    }
}
