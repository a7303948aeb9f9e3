// Stand-in for io.realm.RealmConfiguration: which store file to open, at which schema version, and how to migrate it.
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final e0_2 migration;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private e0_2 migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** This store has no rule against the UI thread, so the flag changes nothing. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        /** This store has no rule against the UI thread, so the flag changes nothing. */
        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        /**
         * A negative version is kept as given, while Realm's builder throws
         * IllegalArgumentException for it.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(e0_2 migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
