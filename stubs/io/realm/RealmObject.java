// Stand-in for io.realm.RealmObject: base of the stored model classes.
package io.realm;

public abstract class RealmObject {
    /** The store holding this object; null while the object is unmanaged. Not stored itself. */
    transient SharedRealm store;

    /**
     * Works outside a write transaction, where Realm throws IllegalStateException.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Only an object read from or copied into a Realm can be deleted from it.");
        }
        store.delete(this);
    }
}
