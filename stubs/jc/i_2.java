// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under its renamed name.
package jc;

public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public i_2(int arity) {
        super(arity);
    }
}
