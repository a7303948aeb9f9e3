/*
 * Carries a kind and its inputs into Realm's transaction callback, and execute switches on kind.
 * Kind 3 looks up the ride by uuid and deletes it, and sets deleted.f to true only when a ride was
 * found, so the caller can tell a deletion from a miss.
 */
package transactions;

import de.welravel.model.Ride;

import io.realm.Realm;

import jc.m_2;

/** Store transactions of the app under one class; kind 3 deletes the ride with a uuid and records that it did. */
public final class RealmTransactionLambda implements Realm.Transaction {
    private final int kind;
    private final String uuid;
    private final m_2 deleted;

    public RealmTransactionLambda(int kind, String uuid, m_2 deleted) {
        this.kind = kind;
        this.uuid = uuid;
        this.deleted = deleted;
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            case 3: {
                Ride ride = realm.where(Ride.class).equalTo("uuid", uuid).findFirst();
                if (ride != null) {
                    ride.deleteFromRealm();
                    deleted.f = true;
                }
                return;
            }
            default:
                // Any other kind throws, and executeTransaction then cancels the transaction.
                throw new IllegalArgumentException("Unknown transaction " + kind);
        }
    }
}
