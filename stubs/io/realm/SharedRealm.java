// Stand-in for Realm's native core (OsSharedRealm): one store file's schema version, schema and objects, kept as JSON by Gson.
package io.realm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class SharedRealm {
    /** Open stores by file path: every Realm instance on a file shares its objects. */
    private static final Map<String, SharedRealm> OPEN = new HashMap<>();

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date date) throws IOException {
                    out.value(date.getTime());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    return new Date(in.nextLong());
                }
            }.nullSafe())
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getAnnotation(Ignore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            })
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create();

    // What the file holds: its schema version, the schema by class name and the objects of each class.
    long schemaVersion;
    Map<String, j0_2> schema = new LinkedHashMap<>();
    Map<String, List<JsonObject>> objects = new LinkedHashMap<>();

    private transient File file;
    /** Objects read as model classes; they replace their class's JSON when the store is saved. */
    private transient Map<Class<?>, List<RealmObject>> live;

    private SharedRealm() {
    }

    private SharedRealm(File file) {
        this.file = file;
        load();
    }

    /** The store of a file: a new file is made at the configured version, an older one is migrated. */
    static synchronized SharedRealm open(File file, RealmConfiguration configuration) {
        SharedRealm store = OPEN.get(file.getPath());
        if (store == null) {
            store = new SharedRealm(file);
            if (!file.exists()) {
                store.schemaVersion = configuration.schemaVersion;
                store.save();
            }
            OPEN.put(file.getPath(), store);
        }
        // A file at a higher version than the configured one opens as it is, where Realm throws
        // instead.
        if (store.schemaVersion < configuration.schemaVersion) {
            store.migrate(configuration);
        }
        return store;
    }

    /** Runs the configured migration on the stored data, then saves it at the new version. */
    private synchronized void migrate(RealmConfiguration configuration) {
        i_2 realm = new i_2(this);
        configuration.migration.migrate(realm, schemaVersion, configuration.schemaVersion);
        realm.close();
        schemaVersion = configuration.schemaVersion;
        save();
    }

    /** Runs a transaction's changes, then saves; if they throw, the saved state is read back. */
    synchronized void write(Runnable changes) {
        try {
            changes.run();
        } catch (RuntimeException | Error e) {
            load();
            throw e;
        }
        save();
    }

    /** Reads the file, or starts empty when there is none; objects read before are no longer the stored ones. */
    private synchronized void load() {
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                SharedRealm saved = GSON.fromJson(in, SharedRealm.class);
                schemaVersion = saved.schemaVersion;
                schema = saved.schema;
                objects = saved.objects;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        for (j0_2 classSchema : schema.values()) {
            classSchema.store = this;
        }
        live = new HashMap<>();
    }

    synchronized void save() {
        for (Map.Entry<Class<?>, List<RealmObject>> entry : live.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (RealmObject object : entry.getValue()) {
                rows.add(GSON.toJsonTree(object).getAsJsonObject());
            }
            objects.put(entry.getKey().getSimpleName(), rows);
            describe(entry.getKey());
        }
        File written = new File(file.getPath() + ".tmp");
        try (Writer out = Files.newBufferedWriter(written.toPath())) {
            GSON.toJson(this, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!written.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }

    /** The stored JSON objects of a class, for the dynamic API. */
    synchronized List<JsonObject> rows(String className) {
        return objects.computeIfAbsent(className, name -> new ArrayList<>());
    }

    /** The stored objects of a model class, read from JSON the first time they are asked for. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> stored(Class<E> type) {
        List<RealmObject> list = live.get(type);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonObject row : objects.getOrDefault(type.getSimpleName(), Collections.emptyList())) {
                list.add(manage(GSON.fromJson(row, type)));
            }
            live.put(type, list);
        }
        return (List<E>) (List<?>) list;
    }

    /** Stores a copy of the object; with update, an object of the same primary key takes its values instead. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E add(E object, boolean update) {
        if (object.store == this) {
            return object;
        }
        List<E> others = stored((Class<E>) object.getClass());
        E copy = copy(object);
        Field key = primaryKey(object.getClass());
        if (key != null) {
            for (E existing : others) {
                if (Objects.equals(get(key, existing), get(key, copy))) {
                    if (!update) {
                        throw new IllegalArgumentException("An object with primary key " + get(key, copy) + " is already stored.");
                    }
                    for (Field field : storedFields(copy.getClass())) {
                        set(field, existing, get(field, copy));
                    }
                    return existing;
                }
            }
        }
        others.add(manage(copy));
        return copy;
    }

    synchronized void delete(RealmObject object) {
        List<RealmObject> stored = live.get(object.getClass());
        if (stored != null) {
            stored.remove(object);
        }
        object.store = null;
    }

    private <E extends RealmObject> E manage(E object) {
        object.store = this;
        return object;
    }

    /** A deep, unmanaged copy made through JSON, so ignored fields take their defaults. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    /** Adds the schema of a model class, and of the models in its lists, when the file has none yet. */
    private void describe(Class<?> type) {
        if (schema.containsKey(type.getSimpleName())) {
            return;
        }
        j0_2 classSchema = new j0_2(this, type.getSimpleName());
        schema.put(classSchema.name, classSchema);
        for (Field field : storedFields(type)) {
            if (field.getType() == RealmList.class) {
                Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                boolean model = RealmObject.class.isAssignableFrom(element);
                if (model) {
                    describe(element);
                }
                classSchema.put(field.getName(), "list", false, model ? element.getSimpleName() : j0_2.typeName(element));
            } else {
                classSchema.put(field.getName(), j0_2.typeName(field.getType()), field.getType().isPrimitive(), null);
            }
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                classSchema.primaryKey = field.getName();
            }
        }
    }

    /** The fields a model class stores: not static, transient or @Ignore. */
    static List<Field> storedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : storedFields(type)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("No stored field " + name + " in " + type.getSimpleName());
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : storedFields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
