// Stand-in for Timber's timber.log.Timber under its renamed name: hands each call on to Timber.
package vd;

import timber.log.Timber;

public final class a_2 {

    /** The forest of planted trees (Timber.Forest); its f logs at info level. */
    public static final Tree c = new Tree(Timber.Forest);

    private a_2() {
    }

    /** Timber.d(message) */
    public static void a(String message) {
        Timber.Forest.d(message, new Object[0]);
    }

    /** Timber.e(throwable) */
    public static void b(Throwable t) {
        Timber.Forest.e(t);
    }

    /** Timber.tag(tag) */
    public static Tree c(String tag) {
        return new Tree(Timber.Forest.tag(tag));
    }

    /** A Timber.Tree; f = i(message, args). */
    public static final class Tree {

        private final Timber.Tree tree;

        Tree(Timber.Tree tree) {
            this.tree = tree;
        }

        public void f(String message, Object... args) {
            tree.i(message, args);
        }
    }
}
