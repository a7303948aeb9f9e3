// Stand-in for Kotlin's kotlin.math.MathKt under its renamed name: b = Double.roundToInt().
package eventloop;

import kotlin.math.MathKt;

public final class b0_2 {

    private b0_2() {
    }

    public static int b(double value) {
        return MathKt.roundToInt(value);
    }
}
