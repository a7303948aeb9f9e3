package q7;

import android.util.Log;

import androidx.appcompat.widget.l_2;

import java.io.File;
import java.util.concurrent.Callable;

import app.crashreport.e_2;

/**
 * Yields a Boolean for whether a previous crash was seen, first by the marker file, otherwise by
 * controller.j.d.
 */
public final class y_2 implements Callable {
    public final x f;

    public y_2(x owner) {
        this.f = owner;
    }

    @Override
    public final Object call() {
        p_2 controller = this.f.g;
        l_2 marker = controller.c;
        e_2 store = (e_2) marker.c;
        String markerName = (String) marker.b;
        store.getClass();
        boolean result = false;
        if (new File(store.b, markerName).exists()) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                android.util.Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
            }
            e_2 store2 = (e_2) marker.c;
            String markerName2 = (String) marker.b;
            store2.getClass();
            // Deleted once found, so a later call finds the marker only if it is recreated; the
            // delete result is ignored.
            new File(store2.b, markerName2).delete();
            result = true;
        } else {
            // A null identifier gives false without calling controller.j.d.
            String identifier = controller.e();
            if (identifier != null && controller.j.d(identifier)) {
                result = true;
            }
        }
        return Boolean.valueOf(result);
    }
}
