// Stand-in for io.realm.RealmQuery: the conditions the app uses, checked against one class's stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final SharedRealm store;
    private final List<E> objects;
    private final boolean dynamic;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(SharedRealm store, List<E> objects, boolean dynamic) {
        this.store = store;
        this.objects = objects;
        this.dynamic = dynamic;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(object -> Objects.equals(value(object, field), value));
        return this;
    }

    /** isNull("date"): R8 folded the field name into this renamed form, which only RealmMigration1 calls. */
    public RealmQuery<E> a() {
        conditions.add(object -> value(object, "date") == null);
        return this;
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        if (dynamic) {
            return (RealmResults<E>) (RealmResults<?>) new k0_2((List<j_2>) (List<?>) find());
        }
        return new RealmResults<>(find());
    }

    /** findAll() of a dynamic query (see i_2.B()) under a renamed name. */
    public k0_2 c() {
        return (k0_2) (RealmResults<?>) findAll();
    }

    private List<E> find() {
        synchronized (store) {
            List<E> found = new ArrayList<>();
            for (E object : objects) {
                if (conditions.stream().allMatch(condition -> condition.test(object))) {
                    found.add(object);
                }
            }
            return found;
        }
    }

    private static Object value(Object object, String field) {
        if (object instanceof j_2) {
            return ((j_2) object).f.c.get(field);
        }
        return SharedRealm.get(SharedRealm.field(object.getClass(), field), object);
    }
}
