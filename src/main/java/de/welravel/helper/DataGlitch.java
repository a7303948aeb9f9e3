/*
 * Runs a one-time clean-up that deletes locally stored rides which a bundled list assigns to a
 * different user. cleanUpIfNecessary checks the "handled_data_g" preference, fetches the Amplify
 * auth session and hands it to handleAuthSession; onAuthSession reaches that method directly. For
 * a signed-in user found in the affected_users resource, each ride whose uuid appears in
 * affected_rides under another user id is deleted, and a DELETE SyncOperation is queued for it.
 * The flag is set when the user is not listed or the loop completes. Any other exit leaves the
 * flag unset, so the clean-up runs again.
 */
package de.welravel.helper;

import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsProvider;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.core.Amplify;

import data.Rides;

import de.welravel.R;
import de.welravel.model.Ride;
import de.welravel.model.SyncOperation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DataGlitch {
    /**
     * Holds the clean-up methods; it has no fields, so the only state kept between runs is the
     * preference flag.
     */
    public static final Companion Companion = new Companion();

    /** For Kotlin callers, which cannot reach the Companion field. */
    public static void cleanUpIfNecessary(Context context) {
        Companion.cleanUpIfNecessary(context);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Sets the flag read at the start of cleanUpIfNecessary; apply updates the in-memory
         * preferences at once and writes them to disk in the background.
         */
        private void markAsHandled() {
            App.Companion.getPreferences().edit()
                .putBoolean("handled_data_g", true)
                .apply();
        }

        public void cleanUpIfNecessary(Context context) {
            // Once the flag is set, no session is fetched and nothing else runs.
            if (App.Companion.getPreferences().getBoolean("handled_data_g", false)) return;
            // The session reaches handleAuthSession through the success callback rather than as a
            // return value.
            Amplify.Auth.fetchAuthSession(
                fetchAuthSession -> handleAuthSession(context, fetchAuthSession),
                // Without a session there is nothing to clean up
                error -> {}
            );
        }

        /** The session callback of the clean-up, as the sign-in callbacks call it. */
        public void onAuthSession(Context context, AuthSession session) {
            // Unlike cleanUpIfNecessary, this does not check the "handled_data_g" flag, so each
            // call repeats the user lookup and, for a listed user, the deletion loop.
            handleAuthSession(context, session);
        }

        /** Without a session there is nothing to clean up. */
        public void onAuthError(AuthException error) {
        }

        /**
         * Reads affected_rides into a map from uuid to user id; the line "r1,u1" puts r1 -> u1. A
         * repeated uuid keeps its first position but takes the last user id. The catch sits
         * outside the loop, so a line without a comma makes str.get(1) throw and the entries read
         * so far are returned.
         */
        private Map<String, String> mapRidesToUsers(Context context) {
            Map<String, String> entries = new LinkedHashMap<>();
            try {
                InputStream inputStream = context.getResources().openRawResource(R.raw.affected_rides);
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192)) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line holds the ride uuid and the id of the user owning it
                        List<String> str = Arrays.asList(line.split(",", -1));
                        entries.put(str.get(0), str.get(1));
                    }
                }
            } catch (final Exception exception) {
                exception.printStackTrace();
            }
            return entries;
        }

        /**
         * Each line of affected_users becomes one id, blank lines included, and is later matched
         * by exact string equality. A read failure yields the lines read so far, or an empty list.
         */
        private List<String> readUserIds(Context context) {
            List<String> list = new ArrayList<>();

            try {
                InputStream inputStream = context.getResources().openRawResource(R.raw.affected_users);
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192)) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        list.add(line);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return list;
        }

        private static void handleAuthSession(Context context, AuthSession fetchAuthSession) {
            // A session that is not signed in leaves the flag unset, so the check repeats on the
            // next call.
            if (fetchAuthSession.isSignedIn()) {
                try {
                    String currentUser = Amplify.Auth.getCurrentUser().getUserId();
                    Companion companion = DataGlitch.Companion;
                    List<String> affectedAccounts = companion.readUserIds(context);
                    // A user missing from the list has no rides to remove, so the flag is set at
                    // once without reading affected_rides.
                    if (!affectedAccounts.contains(currentUser)) {
                        companion.markAsHandled();
                        return;
                    }
                    Map<String, String> accountMap = companion.mapRidesToUsers(context);
                    int count = 0;
                    // With affected_rides holding r1 -> u1 and r2 -> u2 and current user u1, only
                    // a local ride r2 is deleted and counted; rides absent from the file are kept.
                    for (Ride ride : Rides.findAllRides()) {
                        // Only rides that are listed for a different user are removed
                        if (accountMap.keySet().contains(ride.realmGet$uuid())
                                && !Objects.equals(accountMap.get(ride.realmGet$uuid()), currentUser)) {
                            // The count rises before deletion is tried, so it counts matched
                            // rides, not confirmed deletions.
                            count++;
                            // The lambda below sets this only when a Ride with the uuid was found
                            // and deleted; an AtomicBoolean is used because a lambda cannot assign
                            // a captured local.
                            AtomicBoolean deleted = new AtomicBoolean(false);
                            String uuid = ride.realmGet$uuid();
                            App.Companion.getRealm().T(realm -> {
                                Ride model = realm.where(Ride.class).equalTo("uuid", uuid).findFirst();
                                if (model != null) {
                                    model.deleteFromRealm();
                                    deleted.set(true);
                                }
                            });
                            String targetId = uuid == null ? "" : uuid;
                            SyncOperation operation = new SyncOperation(
                                Constants.SyncOperationType.DELETE,
                                Constants.SyncOperationTarget.RIDE,
                                targetId);
                            // Queue the deletion for synchronisation
                            App.Companion.getRealm().U(realm -> realm.insertOrUpdate(operation));
                            // If no Ride was deleted, the method returns before markAsHandled and
                            // the analytics event, leaving the flag unset so the whole clean-up
                            // runs again. The SyncOperation for this uuid has already been queued
                            // by then.
                            if (!deleted.get()) {
                                return;
                            }
                        }
                    }
                    // Reached only after every matched ride had its deletion confirmed; the event
                    // then reports how many rides matched for this user.
                    DataGlitch.Companion.markAsHandled();
                    Bundle bundle = new Bundle();
                    bundle.putInt("cleaned_records", count);
                    bundle.putString("user_id", currentUser);
                    AnalyticsProvider.get().logEvent(bundle, "Auto_Clean_Operation");
                } catch (Exception exception) {
                    // Ignored; the clean-up stays unmarked and runs again next time
                }
            }
        }
    }
}
