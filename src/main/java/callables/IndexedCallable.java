package callables;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.MapStyleOptions;

import java.util.concurrent.Callable;

import de.welravel.helper.ExtentionKt;
import kotlin.Pair;

/** Reads the map type and style chosen in the settings for a map screen (kind 3, the only one used). */
public final class IndexedCallable implements Callable<Pair<Integer, MapStyleOptions>> {
    private final Fragment fragment;

    public IndexedCallable(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Pair<Integer, MapStyleOptions> call() {
        return ExtentionKt.setMapStyle(fragment);
    }
}
