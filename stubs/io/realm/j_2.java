// Stand-in for io.realm.DynamicRealmObject (renamed j_2): one stored object seen through its class schema.
package io.realm;

import com.google.gson.JsonObject;

import io.realm.internal.Row;

import java.util.ArrayList;

public class j_2 {
    /** The proxy state: the realm and the stored row. */
    public final w_2 f;
    private final j0_2 schema;

    j_2(a_2 realm, j0_2 schema, JsonObject row) {
        this.schema = schema;
        f = new w_2(realm, new Row(new ArrayList<>(schema.fields.keySet()), row));
    }

    /** checkIsPrimaryKey: the primary key of a stored object may not be set. */
    public void c(String field) {
        if (field.equals(schema.primaryKey)) {
            throw new IllegalArgumentException("Primary key field '" + field + "' cannot be changed after the object was created.");
        }
    }
}
