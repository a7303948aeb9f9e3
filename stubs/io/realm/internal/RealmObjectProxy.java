// Stand-in for io.realm.internal.RealmObjectProxy: the generated subclass kind of a model; this store makes none.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
