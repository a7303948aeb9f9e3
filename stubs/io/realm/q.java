// Stand-in for io.realm.RealmSchema (renamed q): the classes of a store, as a migration reads and adds them.
package io.realm;

public class q {
    private final SharedRealm store;

    q(SharedRealm store) {
        this.store = store;
    }

    /** get: the class's schema, or null when the store has no such class. */
    public j0_2 a(String className) {
        return store.schema.get(className);
    }

    /** create: a new class without fields. */
    public j0_2 h(String className) {
        if (store.schema.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        j0_2 created = new j0_2(store, className);
        store.schema.put(className, created);
        return created;
    }
}
