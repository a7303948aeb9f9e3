// Stand-in for io.realm.RealmMigration (renamed e0_2): upgrades a store file from an older schema version.
package io.realm;

public interface e0_2 {
    void migrate(i_2 realm, long oldVersion, long newVersion);
}
