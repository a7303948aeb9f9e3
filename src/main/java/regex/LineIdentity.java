/*
 * A single shared instance whose e returns its String argument unchanged, after passing it to
 * jc.h_2.f. A non-String argument fails the cast.
 */
package regex;

public final class LineIdentity extends jc.i_2 implements ic.l_2 {
    public static final LineIdentity INSTANCE = new LineIdentity();

    public LineIdentity() {
        super(1);
    }

    @Override // ic.l_2
    public final Object e(Object obj) {
        String line = (String) obj;
        jc.h_2.f(line, "line");
        return line;
    }
}
