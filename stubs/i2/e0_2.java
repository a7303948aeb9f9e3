// Stand-in for navigation's androidx.navigation.NavOptions under its renamed name; only its Builder (a_2) is used.
package i2;

import androidx.navigation.NavOptions;

public final class e0_2 {

    private e0_2() {
    }

    /** NavOptions.Builder: g, h, i, j = enter, exit, pop enter and pop exit animation; a = build. */
    public static final class a_2 {

        public int g = -1;
        public int h = -1;
        public int i = -1;
        public int j = -1;

        public NavOptions a() {
            return new NavOptions.Builder()
                    .setEnterAnim(g)
                    .setExitAnim(h)
                    .setPopEnterAnim(i)
                    .setPopExitAnim(j)
                    .build();
        }
    }
}
