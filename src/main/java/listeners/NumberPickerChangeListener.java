/*
 * One class that serves as two callbacks, chosen by the kind passed to its constructor. As a
 * Realm.Transaction, kind 11 writes the target object; any other kind fails. As a NumberPicker
 * listener, it ignores changes.
 */
package listeners;

import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Small callbacks of the app under one class: kind 11 stores an object (insert or update) in a
 * transaction; kind 12 follows the number sheet's picker, whose number is read when Select is tapped.
 */
public final class NumberPickerChangeListener implements Realm.Transaction, NumberPicker.OnValueChangeListener {
    /**
     * Must be a RealmObject for kind 11, otherwise execute throws ClassCastException.
     */
    private final Object target;
    private final int kind;

    public NumberPickerChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        // Realm passes the open transaction's realm here, so the write needs no begin or commit of
        // its own.
        switch (kind) {
            case 11:
                realm.insertOrUpdate((RealmObject) target);
                return;
            default:
                // An unknown kind throws out of execute instead of writing anything.
                throw new IllegalArgumentException("Unknown callback " + kind);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // kind 12: nothing to keep; the sheet reads picker.getValue() on Select
    }
}
