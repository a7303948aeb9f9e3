// Stand-in for kotlin.Unit under its renamed name: a = Unit.INSTANCE.
package wb;

public final class l_2 {

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
