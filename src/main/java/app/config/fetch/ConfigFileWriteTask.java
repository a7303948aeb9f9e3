package app.config.fetch;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Writes config.toString() as UTF-8 to the storage file. Mode 0 for openFileOutput is
 * MODE_PRIVATE, which replaces any earlier contents rather than appending.
 */
public final class ConfigFileWriteTask implements Callable {
    public final ConfigLoader loader;
    public final ConfigContainer config;


    @Override
    public final Object call() throws IOException {
        ConfigLoader loader = this.loader;
        ConfigContainer config = this.config;
        ConfigStorage file = loader.storage;
        // Locks on the storage object so two writes to the same file cannot interleave.
        synchronized(file) {
            FileOutputStream fos = file.context.openFileOutput(file.name, 0);
            try {
                fos.write(config.toString().getBytes("UTF-8"));
            } finally {
                fos.close();
            }
        }
        return null;
    }

    public ConfigFileWriteTask(ConfigLoader fetch, ConfigContainer firebaseRemoteConfigValue) {
        this.loader = fetch;
        this.config = firebaseRemoteConfigValue;
    }
}
