package app.metadata;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a user store and an internal store for one session. Their writes are handed to the
 * dispatcher rather than done on the caller's thread.
 */
public final class KeyValueMetadata {
    public final q7.g_2 dispatcher;
    public final MetadataFileStore fileStore;
    public final String sessionId;
    public final MetadataStore userStore = new MetadataStore(this, false);
    public final MetadataStore internalStore = new MetadataStore(this, true);
    public final AtomicMarkableReference<String> markedValue = new AtomicMarkableReference<>(null, false);

    public static final class MetadataStore {
        public final AtomicMarkableReference<MetadataMap> data;
        public final boolean internal;
        public final AtomicReference<Callable<Void>> pendingTask = new AtomicReference<>(null);
        public final KeyValueMetadata owner;

        public MetadataStore(KeyValueMetadata owner, boolean z) {
            this.owner = owner;
            this.internal = z;
            this.data = new AtomicMarkableReference<>(new MetadataMap(z ? 8192 : 1024), false);
        }
    }

    /**
     * Changes only the internal store. When update reports no change, the method returns without
     * marking the store or scheduling a write.
     */
    public final void scheduleWrite(String value) {
        MetadataStore metadataStore = this.internalStore;
        synchronized (metadataStore) {
            if (metadataStore.data.getReference().update(value)) {
                AtomicMarkableReference<MetadataMap> atomicMarkableReference = metadataStore.data;
                // The mark tells the write task that the map changed since the last write.
                atomicMarkableReference.set(atomicMarkableReference.getReference(), true);
            } else {
                return;
            }
        }
        Callable<Void> task = new BackgroundTask(metadataStore, 0);
        AtomicReference<Callable<Void>> atomicReference = metadataStore.pendingTask;
        // Only submit the task if no other write is already pending.
        while (!atomicReference.compareAndSet(null, task)) {
            // The loop runs again only if the slot was emptied between the failed compareAndSet
            // and this read, meaning a running task had just cleared it.
            if (atomicReference.get() != null) {
                return;
            }
        }
        metadataStore.owner.dispatcher.a(task);
    }

    public KeyValueMetadata(String str, v7.e_2 fileStore, q7.g_2 dispatcher) {
        this.sessionId = str;
        this.fileStore = new MetadataFileStore(fileStore);
        this.dispatcher = dispatcher;
    }
}
