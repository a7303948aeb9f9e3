/*
 * Gives static NavController lookup for a fragment and implements RideShareFragment.StopListener
 * with an empty callback.
 */
package finder;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import rideshare.RideShareFragment;

/** The history screen's small helpers under one class: its NavController, and a share dialog stop listener that does nothing. */
public final class ViewFinder implements RideShareFragment.StopListener {

    public static NavController findNavController(Fragment fragment) {
        // NavHostFragment looks upward from the fragment for its NavController and throws
        // IllegalStateException if the fragment is not inside a navigation host.
        return NavHostFragment.findNavController(fragment);
    }

    @Override
    public void onStopRequested() {
    }
}
