/*
 * Runs the cloud sync end to end against Realm on the phone and Amplify API queries. The test
 * saves two rides locally, then signs up, confirms and signs in. It waits until the sync has
 * stored a nonzero LAST_SYNC_TIME preference, which it uses as the only sign that a sync has
 * finished. To start the second sync, it queues a delete and adds a ride straight to the cloud. It
 * then clears that preference and starts the second sync from a fetched auth session, as a fresh
 * start does.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amplifyframework.api.graphql.model.ModelMutation;
import com.amplifyframework.api.graphql.model.ModelQuery;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.datastore.generated.model.RideDifficulty;
import com.amplifyframework.datastore.generated.model.RideModel;
import com.amplifyframework.datastore.generated.model.UserModel;

import auth.LoginViewModel;
import auth.SessionConsumer;
import auth.SignUpConsumer;
import auth.ViewModelCallback;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.model.Ride;
import de.welravel.model.SyncOperation;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * J14: the sync that sign-in starts (AfterSignInJob) uploads the rides saved on the phone and records the
 * sync time; the sync of the next start (FetchUserJob) carries out a queued delete and downloads a ride
 * that only the cloud has.
 */
@RunWith(RobolectricTestRunner.class)
public class SynchronizationTest {
    private static final String EMAIL = "rider@example.com";
    private static final String PASSWORD = "pedal-power-8";

    @Test
    public void signInUploadsLocalRidesAndTheNextStartCarriesOutAQueuedDelete() throws Exception {
        // Saved before sign-in, so the upload that follows sign-in has rides to send.
        saveLocalRide("ride-a", "Morning loop");
        saveLocalRide("ride-b", "Hill climb");

        LoginViewModel viewModel = new LoginViewModel();
        Amplify.Auth.signUp(EMAIL, PASSWORD, AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), EMAIL).build(),
                new SignUpConsumer(viewModel), new ViewModelCallback(viewModel, 0));
        // No looper run between sign-up and confirmation, so the sign-up must have logged its code
        // by the time signUp returns.
        Amplify.Auth.confirmSignUp(EMAIL, lastCodeInTheLog(), new SessionConsumer(viewModel, 1), new ViewModelCallback(viewModel, 2));
        // The third argument is true here, unlike in the sign-in tests; waitForTheSync then blocks
        // until a sync time appears.
        viewModel.signIn(EMAIL, PASSWORD, true);
        waitForTheSync();

        // The signed-in user's id is the key of the remote UserModel, and the owner of the ride
        // added below.
        String userId = Amplify.Auth.getCurrentUser().getUserId();
        UserModel user = remote(UserModel.class, userId);
        assertEquals(EMAIL, user.getEmail());
        List<String> uploaded = new ArrayList<>();
        for (RideModel ride : user.getHasRides()) {
            uploaded.add(ride.getId());
        }
        // Sorted so the check does not depend on the order the cloud returns the rides in.
        Collections.sort(uploaded);
        assertEquals(List.of("ride-a", "ride-b"), uploaded);
        assertEquals("Hill climb", remote(RideModel.class, "ride-b").getTitle());

        // The rider deletes ride b on the phone (the delete is queued, as the history screen does), and
        // another phone uploaded ride c.
        Realm realm = App.Companion.getRealm();
        // Removing the ride and queueing its delete in one transaction means neither lands without
        // the other.
        realm.executeTransaction(r -> {
            r.where(Ride.class).equalTo("uuid", "ride-b").findAll().deleteAllFromRealm();
            r.insertOrUpdate(new SyncOperation(Constants.SyncOperationType.DELETE, Constants.SyncOperationTarget.RIDE, "ride-b"));
        });
        realm.close();
        // Written to the cloud only, so the next sync has a ride to download that Realm lacks; a
        // failed mutation fails the test.
        Amplify.API.mutate(ModelMutation.create(RideModel.builder().userId(userId).id("ride-c").isDeleted(false)
                        .title("Lake tour").description("").difficulty(RideDifficulty.MODERATE).rideType("FREE")
                        .distanceInMeters(12000.0).durationInSeconds(2400.0).caloriesInKcal(300.0)
                        .avgSpeedInKmh(18.0).maxSpeedInKmh(31.0).timestampedLocationHistory(new ArrayList<>())
                        .localStartDate(new Temporal.DateTime(new Date(), 0)).build()),
                response -> { }, failure -> { throw new AssertionError(failure); });

        // Next start: App.onCreate's new sign-in plugin finds the session kept in the app's files folder.
        App.Companion.getPreferences().edit().remove("LAST_SYNC_TIME").apply();
        Amplify.addPlugin(new AWSCognitoAuthPlugin());
        Amplify.configure(App.Companion.getApplication());
        LoginViewModel nextStart = new LoginViewModel();
        // The fetched session goes to handleSessionResult, which starts the next-start sync this
        // test then waits for.
        Amplify.Auth.fetchAuthSession(nextStart::handleSessionResult, error -> { throw new AssertionError(error); });
        waitForTheSync();

        // Remotely the ride is only flagged deleted, so the query still finds it.
        assertTrue(remote(RideModel.class, "ride-b").getIsDeleted());
        realm = App.Companion.getRealm();
        assertNull(realm.where(Ride.class).equalTo("uuid", "ride-b").findFirst());
        Ride downloaded = realm.where(Ride.class).equalTo("uuid", "ride-c").findFirst();
        assertNotNull(downloaded);
        assertEquals("Lake tour", downloaded.getTitle());
        // The cloud's RideDifficulty.MODERATE must arrive as the local difficulty constant.
        assertEquals(Constants.RIDE_DIFFICULTY_MODERATE, downloaded.getDifficulty());
        realm.close();
    }

    /**
     * Stores a ride under a fixed uuid, so the test can find it again both in Realm and in the
     * cloud.
     */
    private static void saveLocalRide(String uuid, String title) {
        Ride ride = new Ride(5000.0, 1_200_000L, 150.0, 15f, 28f, title, "", 0);
        ride.uuid = uuid;
        ride.rideType = "FREE";
        Realm realm = App.Companion.getRealm();
        // copyToRealmOrUpdate replaces a ride with the same uuid instead of adding a second one.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(ride));
        realm.close();
    }

    /** The sync ends by recording its time; it resumes on the main thread, so the main looper is run meanwhile. */
    private static void waitForTheSync() throws InterruptedException {
        // Up to 500 rounds of main-looper run plus a 10 ms sleep, about 5 s of sleeping in all,
        // ending early once a nonzero time is stored.
        for (int i = 0; i < 500 && App.Companion.getPreferences().getLong("LAST_SYNC_TIME", 0L) == 0L; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the sync recorded its time", App.Companion.getPreferences().getLong("LAST_SYNC_TIME", 0L) > 0L);
    }

    /**
     * Looks up one model by id in the cloud, failing the test when nothing is found.
     */
    private static <M extends com.amplifyframework.core.model.Model> M remote(Class<M> type, String id) {
        List<M> found = new ArrayList<>();
        // found.get(0) below expects the callback to have run before query returns; if it has not,
        // get throws.
        Amplify.API.query(ModelQuery.get(type, id), response -> found.add(response.getData()), failure -> { throw new AssertionError(failure); });
        // A response with null data fails here with the id named in the message.
        assertNotNull(id + " is in the cloud", found.get(0));
        return found.get(0);
    }

    /**
     * Same log lookup as in SignInTest: the last six characters of the newest line under the
     * plugin's tag.
     */
    private static String lastCodeInTheLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AWSCognitoAuthPlugin.LOG_TAG);
        String line = logs.get(logs.size() - 1).msg;
        return line.substring(line.length() - 6);
    }
}
