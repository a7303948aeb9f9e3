// Stand-in for io.realm.FieldAttribute (renamed k_2): extra properties of a field added by a migration.
package io.realm;

public enum k_2 {
    /**
     * Only REQUIRED here; Realm's FieldAttribute also has INDEXED and PRIMARY_KEY.
     */
    REQUIRED
}
