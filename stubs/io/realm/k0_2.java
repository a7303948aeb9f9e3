// Stand-in for io.realm.RealmResults of dynamic objects (renamed k0_2), as RealmMigration1 uses them.
package io.realm;

import java.util.Date;
import java.util.List;

public class k0_2 extends RealmResults<j_2> {
    k0_2(List<j_2> objects) {
        super(objects);
    }

    /** setDate("date", date) on every object found: R8 folded the field name into this renamed form. */
    public void a(Date date) {
        for (j_2 object : objects) {
            object.f.c.setDate(object.f.c.getColumnKey("date"), date);
        }
    }
}
