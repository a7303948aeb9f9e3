/*
 * Waits for the share map to finish loading, then asks the fragment's map for a snapshot, handing
 * it a MapCallbacks built from the fragment and the ride loaded at that moment.
 */
package rideshare;

import com.google.android.gms.maps.GoogleMap;

import app.progress.MapCallbacks;
import de.welravel.model.Ride;

/**
 * The share dialog's map-loaded callback (kind 15, the only one used): once the map has drawn the
 * ride, it takes a snapshot, which MapCallbacks puts first in the dialog's picture pager.
 */
public final class MapLoadedHandler implements GoogleMap.OnMapLoadedCallback {
    private final RideShareFragment fragment;

    public MapLoadedHandler(RideShareFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        Ride ride = fragment.getViewModel().ride.getValue();
        // If the ride is not loaded yet, no snapshot is requested here; RideShareThread later
        // shows the placeholder while snapshotReady is still not TRUE.
        if (ride != null) {
            fragment.getMap().snapshot(new MapCallbacks(fragment, ride));
        }
    }
}
