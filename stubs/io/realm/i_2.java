// Stand-in for io.realm.DynamicRealm (renamed i_2): the store seen through its schema, as a migration gets it.
package io.realm;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends a_2 {
    /** The schema of the store. */
    public final q q;

    i_2(SharedRealm store) {
        super(store);
        q = new q(store);
    }

    /** where("Ride"): R8 folded the class name into this renamed form, which only RealmMigration1 calls. */
    public RealmQuery<j_2> B() {
        j0_2 schema = q.a("Ride");
        List<j_2> objects = new ArrayList<>();
        for (JsonObject row : store.rows("Ride")) {
            objects.add(new j_2(this, schema, row));
        }
        return new RealmQuery<>(store, objects, true);
    }
}
