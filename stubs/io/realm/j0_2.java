// Stand-in for io.realm.RealmObjectSchema (renamed j0_2): one class's fields and primary key; changes reach its stored objects.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class j0_2 {
    private static final Map<Class<?>, String> TYPES = new HashMap<>();

    static {
        TYPES.put(String.class, "string");
        for (Class<?> type : Arrays.asList(int.class, Integer.class, long.class, Long.class, short.class, Short.class, byte.class, Byte.class)) TYPES.put(type, "int");
        for (Class<?> type : Arrays.asList(double.class, Double.class)) TYPES.put(type, "double");
        for (Class<?> type : Arrays.asList(float.class, Float.class)) TYPES.put(type, "float");
        for (Class<?> type : Arrays.asList(boolean.class, Boolean.class)) TYPES.put(type, "bool");
        TYPES.put(Date.class, "date");
    }

    /** A field as the file records it; a list field names the type of its elements in target. */
    static final class Field {
        String type;
        boolean required;
        String target;

        /** The value an existing object gets when the field is added. */
        JsonElement initial() {
            if (type.equals("list")) return new JsonArray();
            if (!required) return JsonNull.INSTANCE;
            if (type.equals("string")) return new JsonPrimitive("");
            if (type.equals("bool")) return new JsonPrimitive(false);
            return new JsonPrimitive(0);
        }
    }

    String name;
    String primaryKey;
    Map<String, Field> fields = new LinkedHashMap<>();
    transient SharedRealm store;

    j0_2(SharedRealm store, String name) {
        this.store = store;
        this.name = name;
    }

    /**
     * Binary and model-typed fields get no type name and throw here, though Realm stores byte[]
     * fields and links to other models.
     */
    static String typeName(Class<?> type) {
        String name = TYPES.get(type);
        if (name == null) {
            throw new IllegalArgumentException("Unsupported field type: " + type.getName());
        }
        return name;
    }

    /** addField: primitive types and fields given REQUIRED hold no null. */
    public j0_2 a(String field, Class<?> type, k_2... attributes) {
        boolean required = type.isPrimitive() || Arrays.asList(attributes).contains(k_2.REQUIRED);
        return add(field, typeName(type), required, null);
    }

    /** addPrimaryKey: the field's stored values must be distinct. */
    public j0_2 b(String field) {
        Set<String> seen = new HashSet<>();
        for (JsonObject row : store.rows(name)) {
            if (!seen.add(String.valueOf(row.get(field)))) {
                throw new IllegalStateException("'" + field + "' has duplicate values in " + name + ", so it cannot be the primary key.");
            }
        }
        primaryKey = field;
        return this;
    }

    /** A renamed call whose constant arguments R8 removed; its caller does not show what it did, so it changes nothing. */
    public j0_2 c() {
        return this;
    }

    /** addRealmListField: existing objects get an empty list. */
    public j0_2 d(String field, j0_2 elementSchema) {
        return add(field, "list", false, elementSchema.name);
    }

    /** getFieldNames */
    public Set<String> j() {
        return new LinkedHashSet<>(fields.keySet());
    }

    /** isRequired */
    public boolean l(String field) {
        return field(field).required;
    }

    /** setRequired */
    public j0_2 m(String field, boolean required) {
        field(field).required = required;
        return this;
    }

    /** Records a field without touching stored objects. */
    Field put(String field, String type, boolean required, String target) {
        Field added = new Field();
        added.type = type;
        added.required = required;
        added.target = target;
        fields.put(field, added);
        return added;
    }

    private j0_2 add(String field, String type, boolean required, String target) {
        if (fields.containsKey(field)) {
            throw new IllegalArgumentException("Field already exists in " + name + ": " + field);
        }
        Field added = put(field, type, required, target);
        for (JsonObject row : store.rows(name)) {
            row.add(field, added.initial());
        }
        return this;
    }

    private Field field(String field) {
        Field found = fields.get(field);
        if (found == null) {
            throw new IllegalArgumentException("No field " + field + " in " + name);
        }
        return found;
    }
}
