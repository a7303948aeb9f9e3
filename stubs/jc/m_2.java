// Stand-in for Kotlin's kotlin.jvm.internal.Ref.BooleanRef under its renamed name (field f = element).
package jc;

public final class m_2 {

    public boolean f;
}
