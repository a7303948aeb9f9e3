// Stand-in for io.realm.RealmList: the list type of a model's list fields; stored with the object that holds it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** A list lives as long as the object that holds it, which keeps its own copy. */
    public boolean isValid() {
        return true;
    }
}
