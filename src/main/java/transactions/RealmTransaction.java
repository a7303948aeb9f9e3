/*
 * Wraps one ride in a Realm transaction: execute copies it into the store, updating the stored
 * ride with the same primary key or inserting it if there is none.
 */
package transactions;

import de.welravel.model.Ride;
import io.realm.Realm;

/**
 * Writes an edited ride back to the store (kind 10, the only one used): the rename dialog and the
 * description editor of the ride details run it.
 */
public final class RealmTransaction implements Realm.Transaction {
    private final Ride ride;

    public RealmTransaction(Ride ride, int kind) {
        this.ride = ride;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(ride);
    }
}
