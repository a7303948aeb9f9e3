// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its other renamed name: the members of jc.Intrinsics.
package jc;

public class h_2 extends Intrinsics {

    protected h_2() {
    }
}
