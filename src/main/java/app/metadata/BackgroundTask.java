package app.metadata;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.widget.l_2;

import de.welravel.fragment.RideDetailsFragment;
import de.welravel.helper.ExtentionKt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import t8.i_2;

/**
 * Runs one of three jobs chosen by kind: 0 writes a MetadataStore's key/value map to its file, 1
 * builds the remote config object from an i_2, and any other value applies the map style to a
 * RideDetailsFragment. target must have the type that kind expects, or the cast throws
 * ClassCastException.
 */
public final class BackgroundTask implements Callable {
    public final int kind;
    public final Object target;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                // Writes the marked key/value map of a store to its file.
                KeyValueMetadata.MetadataStore metadataStore = (KeyValueMetadata.MetadataStore) this.target;
                // Clearing the pending slot before taking the snapshot lets a scheduleWrite that
                // runs after this point queue a new task, so a change made during this write is
                // not lost.
                metadataStore.pendingTask.set(null);
                Map map = null;
                synchronized (metadataStore) {
                    // Only a marked map is written. The snapshot is taken and the mark cleared
                    // under the store lock, so an update cannot fall between the two steps.
                    if (metadataStore.data.isMarked()) {
                        MetadataMap reference = metadataStore.data.getReference();
                        synchronized (reference) {
                            // The copy is taken under the map's own lock, so the file write below
                            // holds neither lock.
                            map = Collections.unmodifiableMap(new HashMap(reference.entries));
                        }
                        AtomicMarkableReference<MetadataMap> atomicMarkableReference = metadataStore.data;
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    KeyValueMetadata keyValueMetadata = metadataStore.owner;
                    MetadataFileStore metadataFileStore = keyValueMetadata.fileStore;
                    String sessionId = keyValueMetadata.sessionId;
                    // Internal stores write to "internal-keys" and user stores to "keys", both
                    // keyed by the session id.
                    File file = metadataStore.internal ? metadataFileStore.root.b(sessionId, "internal-keys") : metadataFileStore.root.b(sessionId, "keys");
                    Writer writer = null;
                    try {
                        String json = new JSONObject(map).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataFileStore.CHARSET));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
                        // On any failure while serializing or writing, the file is passed to
                        // MetadataFileStore.delete instead of being left half-written.
                        MetadataFileStore.delete(file);
                    } finally {
                        // Runs on success and on failure, including when writer is still null
                        // because opening the file failed.
                        q7.f.a(writer, "Failed to close key/value metadata file.");
                    }
                }
                return null;
            case 1: {
                i_2 component = (i_2) this.target;
                t8.d_2 remoteConfig;
                // The three caches, the settings preferences and the final construction all happen
                // under the component's lock.
                synchronized (component) {
                    u8.d_2 fetchedCache = component.b("fetch");
                    u8.d_2 activatedCache = component.b("activate");
                    u8.d_2 defaultsCache = component.b("defaults");
                    SharedPreferences sharedPreferences = component.b.getSharedPreferences(String.format("%s_%s_%s_%s",
                            "frc", component.h, "firebase", "settings"), 0);
                    com.google.firebase.remoteconfig.internal.c_2 metadataClient = new com.google.firebase.remoteconfig.internal.c_2(sharedPreferences);
                    u8.g_2 getHandler = new u8.g_2(component.c);
                    a7.e_2 app = component.d;
                    j8.b_2<e7.a_2> analyticsProvider = component.g;
                    app.a();
                    Object listener = null;
                    // The listener is only registered for the default app.
                    if (app.b.equals("[DEFAULT]")) {
                        listener = new l_2(analyticsProvider);
                    }
                    if (listener != null) {
                        r1.d_2 callback = new r1.d_2(listener, 9);
                        synchronized (getHandler.a) {
                            getHandler.a.add(callback);
                        }
                    }
                    remoteConfig = component.a(component.d, component.e, component.f, component.c, fetchedCache,
                            activatedCache, defaultsCache, component.c(fetchedCache, metadataClient), metadataClient);
                }
                return remoteConfig;
            }
            // Any kind other than 0 or 1 ends up here.
            default:
                RideDetailsFragment fragment = (RideDetailsFragment) this.target;
                int i = RideDetailsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return ExtentionKt.setMapStyle(fragment);
        }
    }
}
