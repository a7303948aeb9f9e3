// Stand-in for io.realm.BaseRealm (renamed a_2): what typed and dynamic realms share, an open store and close().
package io.realm;

public abstract class a_2 {
    final SharedRealm store;
    private boolean closed;

    a_2(SharedRealm store) {
        this.store = store;
    }

    /** The store file stays open for other instances; this instance may not be used any more. */
    public void close() {
        closed = true;
    }

    /** checkIfValid: throws once this instance is closed. */
    public void c() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }
}
