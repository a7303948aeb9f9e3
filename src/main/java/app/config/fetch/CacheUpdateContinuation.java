package app.config.fetch;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Runs after the config file write succeeds. It makes the written config the loader's completed
 * task, then passes the same config on.
 */
public final class CacheUpdateContinuation implements SuccessContinuation {
    public final boolean cacheUpdated;
    public final ConfigLoader loader;
    public final ConfigContainer config;

    @Override
    public final Task then(Object result) {
        ConfigLoader loader = this.loader;
        boolean cacheUpdated = this.cacheUpdated;
        ConfigContainer config = this.config;
        Void successResult = (Void)result;
        Task<ConfigContainer> cachedValue;
        // The constructor always sets cacheUpdated to true, so this branch is the one taken.
        if (cacheUpdated) {
            // Locks on the loader because getTask() is synchronized on it as well, so a caller
            // never sees the task swapped halfway.
            synchronized(loader) {
                loader.task = Tasks.forResult(config);
            }
        } else {
            loader.getClass();
        }
        cachedValue = Tasks.forResult(config);
        return cachedValue;
    }

    public CacheUpdateContinuation(ConfigLoader fetch, ConfigContainer firebaseRemoteConfigValue) {
        this.loader = fetch;
        this.cacheUpdated = true;
        this.config = firebaseRemoteConfigValue;
    }
}
