package app.crashreport;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.crash.k0_2;

import s7.l_2;

import app.crashreport.a_2;
import app.crashreport.b_2;
import app.crashreport.c_2;
import app.crashreport.e_2;

import x7.g_2;

/**
 * Writes encoded events as UTF-8 files, one directory per session, and trims each session to a
 * configured event count.
 */
public final class SessionEventStore {

    public static final Charset utf8Charset;
    public static final int maxEventsPerSession;
    public static final t7.a_2 jsonEncoder;
    public static final k0_2 fileComparator;
    public static final c_2 sessionFilter;

    static {
        utf8Charset = Charset.forName("UTF-8");
        maxEventsPerSession = 15;
        jsonEncoder = new t7.a_2();
        fileComparator = new k0_2(1);
        sessionFilter = new c_2();
    }

    public final AtomicInteger eventCounter;
    public final e_2 fileStore;
    public final g_2 configProvider;

    public SessionEventStore(e_2 fileStore, x7.e_2 configProvider) {
        // Starts at 0 for each store instance; its value, not the clock, orders event files.
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.configProvider = configProvider;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        final byte[] buffer = new byte[8192];
        int bytesRead = 0;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        FileInputStream input = new FileInputStream(file);

        try {
            while (true) {
                bytesRead = input.read(buffer);
                // read returns -1 at end of file; a 0 return also ends the loop.
                if (bytesRead <= 0) {
                    break;
                }

                output.write(buffer, 0, bytesRead);
            }

            // Decoding happens only after all bytes are read, so a multi-byte UTF-8 character
            // split across two reads stays intact.
            return new String(output.toByteArray(), utf8Charset);
        } finally {
            // Closed even when reading throws.
            input.close();
        }
    }

    public static void writeFile(File file, String str) throws IOException {
        OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), utf8Charset);

        try {
            output.write(str);
        } finally {
            output.close();
        }
    }

    public final ArrayList<File> listSessionFiles() {
        ArrayList<File> sessionFiles = new ArrayList<>();
        // Files from e and f are merged and sorted together; files from d are sorted on their own
        // and always come after them.
        sessionFiles.addAll(e_2.e(this.fileStore.e.listFiles()));
        sessionFiles.addAll(e_2.e(this.fileStore.f.listFiles()));
        k0_2 sessionComparator = fileComparator;
        Collections.sort(sessionFiles, sessionComparator);
        final List<File> notSessionFiles = e_2.e(fileStore.d.listFiles());
        Collections.sort(notSessionFiles, sessionComparator);
        sessionFiles.addAll(notSessionFiles);
        return sessionFiles;
    }

    public final void writeEvent(l_2 event, String sessionId, boolean isCrash) {
        e_2 store = this.fileStore;
        // The limit comes from current settings, not from maxEventsPerSession.
        int maxEvents = ((x7.e_2) this.configProvider).b().a.a;
        jsonEncoder.getClass();
        e8.d_2 encoder = t7.a_2.a;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();

        // An encoding failure is swallowed, and whatever was written before it, possibly nothing,
        // becomes the event text.
        try {
            encoder.a(stringWriter, event);
        } catch (IOException ignored) {
        }

        String eventJson = stringWriter.toString();
        // Zero-padded to ten digits so names sort lexically in write order, e.g. 7 becomes
        // 0000000007; crash events get an extra "_" part.
        int timestamp = this.eventCounter.getAndIncrement();
        String eventFileName = androidx.activity.result.d_2.h("event",
                String.format(Locale.US, "%010d", Integer.valueOf(timestamp)),
                isCrash ? "_" : "");

        try {
            writeFile(store.b(sessionId, eventFileName), eventJson);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        a_2 fileFilter = new a_2();
        store.getClass();
        File sessionPath = new File(store.c, sessionId);
        // Created first so the listing below reads an existing directory.
        sessionPath.mkdirs();
        List<File> eventFiles = e_2.e(sessionPath.listFiles(fileFilter));
        Collections.sort(eventFiles, new b_2());
        // Example: 18 files with a limit of 15 deletes the first 3 in b_2 order, then returns. A
        // limit of 0 or below deletes every listed file.
        int filesToRemove = eventFiles.size();

        // drop the oldest events until the configured maximum is reached
        for (File eventFile : eventFiles) {
            if (filesToRemove <= maxEvents) {
                return;
            }

            e_2.d(eventFile);
            --filesToRemove;
        }

    }

}
