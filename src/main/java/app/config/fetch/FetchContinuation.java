package app.config.fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

import errors.ConfigException;
import errors.ConfigFetchException;
import installations.InstallationTokenResult;
import listeners.NumberPickerChangeListener;

/**
 * Runs after the installation ID and auth token tasks. If both succeeded, it fetches with them.
 * When fetchResponse.a is 0, it stores the fetched config before completing.
 */
public final class FetchContinuation implements Continuation {
    public final Object remoteConfigHandler;
    public final Object installationIdTask;
    public final Object authTokenTask;
    public final Object fetchTime;
    public final Object customAttributes;

    @Override
    public final Object then(Task task) {
        b_2 remoteConfigHandler = (b_2)this.remoteConfigHandler;
        Task task1 = (Task)this.installationIdTask;
        Task t = (Task)this.authTokenTask;
        Date fetchTime = (Date)this.fetchTime;
        Map customAttributes = (Map)this.customAttributes;
        remoteConfigHandler.getClass();
        // The ID is checked before the token, so if both failed the error reports the ID.
        if (!task1.isSuccessful()) {
            return Tasks.forException(new ConfigException("Firebase Installations failed to get installation ID for fetch.", task1.getException()));
        } else if (!t.isSuccessful()) {
            return Tasks.forException(new ConfigException("Firebase Installations failed to get installation auth token for fetch.", t.getException()));
        } else {
            String installationId = (String)task1.getResult();
            String installationAuthToken = ((InstallationTokenResult)t.getResult()).getToken();

            // A ConfigFetchException from the fetch becomes a failed task instead of escaping the
            // continuation.
            try {
                b_2.a_2 fetchResponse = remoteConfigHandler.a(installationId, installationAuthToken, fetchTime, customAttributes);
                Task result;
                // Any non-zero value returns the response at once. Storage and the loader's cached
                // task are left untouched.
                if (fetchResponse.a != 0) {
                    result = Tasks.forResult(fetchResponse);
                } else {
                    ConfigLoader loader = remoteConfigHandler.f;
                    ConfigContainer config = fetchResponse.b;
                    loader.getClass();
                    ConfigFileWriteTask writeTask = new ConfigFileWriteTask(loader, config);
                    Executor executor = loader.executor;
                    Task cached = Tasks.call(executor, writeTask);
                    // The order is required. The file write must finish before the loader's task
                    // is replaced, and the last step runs only if both succeeded. That last step
                    // runs on remoteConfigHandler.c, not on the loader's executor.
                    result = cached.onSuccessTask(executor, new CacheUpdateContinuation(loader, config)).onSuccessTask(remoteConfigHandler.c, new NumberPickerChangeListener(fetchResponse, 10));
                }

                return result;
            } catch (ConfigFetchException backendException) {
                return Tasks.forException(backendException);
            }
        }
    }

    public FetchContinuation(Object remoteConfigHandler, Object installationIdTask, Object t, Object fetchTime, Object customAttributes) {
        this.remoteConfigHandler = remoteConfigHandler;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = t;
        this.fetchTime = fetchTime;
        this.customAttributes = customAttributes;
    }
}
