/*
 * Checks that a store file still in schema 1 is upgraded when the app first opens its store. The
 * file is written before App.getRealm runs, so that call must migrate it. Afterwards the old rides
 * keep their values and gain the fields of later schemas, each with its own uuid. The sync queue
 * accepts a new operation, and the file on disk reports schema 9. Last, the history screen shows
 * the migrated rides in its first row.
 */
package de.welravel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.welravel.fragment.history.HistoryFragment;
import de.welravel.model.Ride;
import de.welravel.model.SyncOperation;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: an older store is upgraded to schema 9 by RealmMigration1 when the app opens its store. */
@RunWith(RobolectricTestRunner.class)
public class StoreUpgradeTest {
    @Test
    public void storeInSchema1LayoutIsBroughtToSchema9WhenTheAppOpensIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file must exist before the app opens the store, or there would be nothing to
        // migrate.
        File file = new File(app.getFilesDir(), "default.realm");
        // Schema 1: rides with their stats only; no uuid, title, date, ride type, paths or sync queue yet.
        Files.write(file.toPath(), ("{\"schemaVersion\":1,\"schema\":{\"Ride\":{\"name\":\"Ride\",\"fields\":{"
                + "\"distance\":{\"type\":\"double\",\"required\":true},"
                + "\"duration\":{\"type\":\"int\",\"required\":true},"
                + "\"calories\":{\"type\":\"double\",\"required\":true}}}},"
                + "\"objects\":{\"Ride\":[{\"distance\":1200.5,\"duration\":600000,\"calories\":40.0},"
                + "{\"distance\":8000.0,\"duration\":1800000,\"calories\":210.0}]}}").getBytes(StandardCharsets.UTF_8));

        // This first open is what starts the upgrade.
        Realm realm = App.Companion.getRealm();
        List<Ride> rides = realm.where(Ride.class).findAll();

        // The rides keep their stats and gain what schemas 2 to 9 added.
        assertEquals(2, rides.size());
        // The checks on rides.get(0) and rides.get(1) rely on the query returning rides in the
        // order they were written.
        assertEquals(1200.5, rides.get(0).getDistance(), 0);
        assertEquals(600000, rides.get(0).getDuration());
        assertEquals(210.0, rides.get(1).getCalories(), 0);
        Set<String> uuids = new HashSet<>();
        for (Ride ride : rides) {
            // The upgrade must fill uuid and date on old rows, which had neither in schema 1.
            assertNotNull(ride.realmGet$uuid());
            uuids.add(ride.realmGet$uuid());
            assertNotNull(ride.realmGet$date());
            // Fields the old rows lacked come back at their defaults: difficulty 0 and empty
            // location path and history lists.
            assertEquals(0, ride.getDifficulty());
            assertTrue(ride.getLocation_path().isEmpty());
            assertTrue(ride.getTimestamped_history().isEmpty());
        }
        // Collecting the uuids in a set shows that no two rides were given the same one.
        assertEquals("every ride has its own uuid", 2, uuids.size());
        String uuid = rides.get(1).realmGet$uuid();
        // A uuid query finds the matching ride, so the upgraded uuid field can be used as a lookup
        // key.
        assertEquals(8000.0, realm.where(Ride.class).equalTo("uuid", uuid).findFirst().getDistance(), 0);

        // The sync queue of schema 9 takes a queued delete.
        realm.executeTransaction(r -> r.insertOrUpdate(new SyncOperation(
                Constants.SyncOperationType.DELETE, Constants.SyncOperationTarget.RIDE, uuid)));
        assertEquals(1, realm.where(SyncOperation.class).equalTo("targetId", uuid).findAll().size());
        // The realm is closed before the file is read, so the upgraded schema version has been
        // written to disk.
        realm.close();

        JsonObject saved = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // The file itself reports version 9, so the upgrade is kept on disk.
        assertEquals(9, saved.get("schemaVersion").getAsLong());

        // The history (today, the upgrade's date) shows the rides, which have no ride type, in the free-ride row.
        HistoryFragment history = new HistoryFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, history).commitNow();
        // The history fragment loads its rows through posted work, so the looper must run before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Both rides carry the upgrade's date, which is today, and no ride type, and both land in
        // the first row.
        assertEquals(2, history.firstRowAdapter.getItemCount());
    }
}
