package listeners;

import io.realm.Realm;
import io.realm.RealmObject;

/** Small callbacks of the app under one class; kind 11 stores an object (insert or update) in a transaction. */
public final class NumberPickerChangeListener implements Realm.Transaction {
    private final Object target;
    private final int kind;

    public NumberPickerChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            case 11:
                realm.insertOrUpdate((RealmObject) target);
                return;
            default:
                throw new IllegalArgumentException("Unknown callback " + kind);
        }
    }
}
