// Stand-in for io.realm.Realm: typed access to a store file kept in the app's files folder.
package io.realm;

import android.content.Context;

import java.io.File;

public class Realm extends y_2 {
    private static Context context;

    /** A unit of changes; they are written to the store file when it returns. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(SharedRealm store) {
        super(store);
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    /** Opens the configuration's file in the files folder, migrating it first when it is older. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) before Realm.getInstance.");
        }
        return new Realm(SharedRealm.open(new File(context.getFilesDir(), configuration.name), configuration));
    }

    /** Runs the changes and saves the store; if they throw, the store returns to its saved state. */
    public void executeTransaction(Transaction transaction) {
        c();
        store.write(() -> transaction.execute(this));
    }

    /** executeTransaction under a renamed name. */
    public void T(Transaction transaction) {
        executeTransaction(transaction);
    }

    /** The asynchronous executeTransaction under a renamed name; its callers need no result, so it runs at once. */
    public void U(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        c();
        return new RealmQuery<>(store, store.stored(type), false);
    }

    /**
     * Works outside a write transaction, where Realm throws IllegalStateException; the object
     * reaches the file only at the next write that saves the store.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store.add(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.add(object, true);
    }

    public void insertOrUpdate(RealmObject object) {
        store.add(object, true);
    }

    /** An unmanaged copy: changing it does not change the store. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return SharedRealm.copy(object);
    }

    /** Unmanaged copies of each object, in order. */
    public <E extends RealmObject> java.util.List<E> copyFromRealm(Iterable<E> objects) {
        java.util.List<E> copies = new java.util.ArrayList<>();
        for (E object : objects) copies.add(SharedRealm.copy(object));
        return copies;
    }
}
