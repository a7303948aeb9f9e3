package app.metadata;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.MapStyleOptions;

import de.welravel.helper.ExtentionKt;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the map type and style chosen in the settings for a map screen off the main thread; target
 * is the screen's fragment (the share screen passes kind 3).
 */
public final class BackgroundTask implements Callable<Pair<Integer, MapStyleOptions>> {
    public final int kind;
    public final Object target;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Pair<Integer, MapStyleOptions> call() throws Exception {
        switch (this.kind) {
            default:
                Fragment fragment = (Fragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return ExtentionKt.setMapStyle(fragment);
        }
    }
}
