// Stand-in for io.realm.RealmResults: the objects a query found; they are the stored objects themselves.
package io.realm;

import io.realm.internal.OsResults;

import java.util.List;

public class RealmResults<E> extends OsResults<E> {
    RealmResults(List<E> objects) {
        super(objects);
    }

    /** Deletes every object found from the store; the results are then empty. */
    public boolean deleteAllFromRealm() {
        boolean found = !objects.isEmpty();
        for (E object : objects) {
            ((RealmObject) object).deleteFromRealm();
        }
        objects.clear();
        return found;
    }
}
