package de.welravel.helper;

public final class RealmMigration1Kt {
    /**
     * Returns null typed as {@code T}.
     */
    public static final <T> T typedNull() {
        // Works for any reference type, since null needs no cast.
        return null;
    }
}
