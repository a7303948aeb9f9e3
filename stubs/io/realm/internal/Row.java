// Stand-in for io.realm.internal.Row: one stored object's values, addressed by column key.
package io.realm.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

public class Row {
    private final List<String> columns;
    private final JsonObject values;

    public Row(List<String> columns, JsonObject values) {
        this.columns = columns;
        this.values = values;
    }

    public long getColumnKey(String name) {
        int key = columns.indexOf(name);
        if (key < 0) {
            throw new IllegalArgumentException("No field " + name);
        }
        return key;
    }

    public void setString(long column, String value) {
        values.addProperty(columns.get((int) column), value);
    }

    public void setLong(long column, long value) {
        values.addProperty(columns.get((int) column), value);
    }

    /** Dates are kept as milliseconds, as the store file holds them. */
    public void setDate(long column, Date value) {
        values.addProperty(columns.get((int) column), value.getTime());
    }

    /** The value as text, or null when the field holds none; lists come back as they are stored. */
    public Object get(String name) {
        JsonElement value = values.get(name);
        if (value == null || value.isJsonNull()) return null;
        return value.isJsonPrimitive() ? value.getAsString() : value;
    }
}
