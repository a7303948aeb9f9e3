package app.config.fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import tasks.ConfigFetchTask;

public final class ConfigLoader {
    public static final HashMap instances = new HashMap();
    public final Executor executor;
    public final ConfigStorage storage;
    public Task<ConfigContainer> task;
    public ConfigLoader(ScheduledExecutorService executorService, ConfigStorage storage) {
        this.executor = executorService;
        this.storage = storage;
        this.task = null;
    }

    /**
     * Returns the current task, reusing one that is still pending or has succeeded. A new
     * ConfigFetchTask is started on the executor only when there is no task or the last one
     * failed.
     */
    public final synchronized Task<ConfigContainer> getTask() {
        boolean createTask = false;
        if (this.task == null) {
            createTask = true;
        } else if (this.task.isComplete() && !this.task.isSuccessful()) {
            createTask = true;
        }

        if (createTask) {
            Executor executor = this.executor;
            ConfigStorage storage = this.storage;
            Objects.requireNonNull(storage);
            this.task = Tasks.call(executor, new ConfigFetchTask(storage, 2));
        }

        return this.task;
    }
}
