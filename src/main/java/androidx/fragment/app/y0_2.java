package androidx.fragment.app;

import com.google.android.gms.maps.GoogleMap;

import app.progress.MapCallbacks;
import de.welravel.model.Ride;
import rideshare.RideShareFragment;

/**
 * The share dialog's map-loaded callback (kind 15): once the map has drawn the ride, it takes a
 * snapshot, which MapCallbacks puts first in the dialog's picture pager.
 */
public final class y0_2 implements GoogleMap.OnMapLoadedCallback {
    private final RideShareFragment fragment;

    /** kind is the merged-lambda selector of the app build; 15 is the only one used. */
    public y0_2(RideShareFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        Ride ride = fragment.getViewModel().ride.getValue();
        if (ride != null) {
            fragment.getMap().snapshot(new MapCallbacks(fragment, ride));
        }
    }
}
