// Stand-in for AndroidX core's androidx.core.content.ContextCompat under its renamed name (same members).
package d1;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {

    protected a_2() {
    }
}
