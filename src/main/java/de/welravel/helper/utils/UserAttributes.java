/*
 * Reads and writes small per-user values in the app's shared preferences: session count, last
 * signed-in email, order id and last-sync details, plus a subscription flag from a separate
 * preferences store. Every writer uses apply(), so the value is visible to later reads at once
 * while the disk write happens in the background.
 */
package de.welravel.helper.utils;

import data.Rides;

import de.welravel.helper.App;

public final class UserAttributes {

    public static final Attributes Companion = new Attributes();

    // Not named Companion, so that Kotlin reaches the field UserAttributes.Companion.
    public static final class Attributes {

        private Attributes() {
        }

        /**
         * Stores the current wall-clock time under LAST_SYNC_TIME, which getLastSyncInMillis reads
         * back.
         */
        private final void updateLastSyncInMillis() {
            long currentTimeMillis = System.currentTimeMillis();
            App.Companion.getPreferences().edit().putLong("LAST_SYNC_TIME", currentTimeMillis).apply();
        }

        /**
         * Records how many rides Rides.findAllRides() returns right now, as the count at the last
         * sync.
         */
        private final void updateLastSyncedRides() {
            int size = Rides.findAllRides().size();
            App.Companion.getPreferences().edit().putInt("LAST_SYNCED_RIDES", size).apply();
        }

        /**
         * Defaults to 1, so a first launch counts as session 1.
         */
        public final int getSessionNumber() {
            return App.Companion.getPreferences().getInt("session_number", 1);
        }

        /**
         * Read, add one, write: from the default, the first call stores 2.
         */
        public final void increaseSessionNumber() {
            int sessionNumber = getSessionNumber();
            App.Companion.getPreferences().edit().putInt("session_number", sessionNumber + 1).apply();
        }

        public final String getLastEmailSignedInWith() {
            // The null check guarantees callers a non-null result, with "" standing for no saved
            // value.
            String string = App.Companion.getPreferences().getString("LAST_EMAIL_SIGNED_IN_WITH", "");
            return string != null ? string : "";
        }

        public final long getLastSyncInMillis() {
            return App.Companion.getPreferences().getLong("LAST_SYNC_TIME", 0L);
        }

        public final int getLastSyncedRides() {
            return App.Companion.getPreferences().getInt("LAST_SYNCED_RIDES", 0);
        }

        public final String getOrderId() {
            String string = App.Companion.getPreferences().getString("order_id", "");
            return string != null ? string : "";
        }

        /**
         * Reads the pro-version preferences, not the ones used by the other methods here.
         */
        public final boolean isSubscribed() {
            return App.Companion.getPreferencesForProVersion().getBoolean("concierge", false);
        }

        public final void saveLastEmail(String email) {
            App.Companion.getPreferences().edit().putString("LAST_EMAIL_SIGNED_IN_WITH", email).apply();
        }

        public final void saveOrderId(String orderId) {
            App.Companion.getPreferences().edit().putString("order_id", orderId).apply();
        }

        /**
         * Both values are written together, so the time and the ride count describe the same sync.
         */
        public final void updateLastSync() {
            updateLastSyncInMillis();
            updateLastSyncedRides();
        }
    }
}
