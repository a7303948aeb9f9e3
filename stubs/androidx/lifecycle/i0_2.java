// Stand-in for AndroidX's androidx.lifecycle.ViewModel under its renamed name.
package androidx.lifecycle;

public abstract class i0_2 extends ViewModel {
}
