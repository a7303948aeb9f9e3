package app.config.fetch;

import android.content.Context;

import java.util.HashMap;

/**
 * Pairs a Context with a file name. File writes lock on this object.
 */
public final class ConfigStorage {
    public static final HashMap instances = new HashMap();
    public final Context context;
    public final String name;

    public ConfigStorage(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
