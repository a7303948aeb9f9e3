/*
 * Reacts to a Boolean: only TRUE hides the progress bar, false and null leave it as it is, and
 * nothing here shows the bar again.
 */
package rideshare;

import androidx.lifecycle.Observer;

import de.welravel.helper.ExtentionKt;

/** Hides the progress bar once the ride's path is on the map. */
public final class PathShownHandler implements Observer<Boolean> {
    private final RideShareFragment fragment;

    public PathShownHandler(RideShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean shown) {
        if (Boolean.TRUE.equals(shown)) {
            ExtentionKt.setHidden(fragment.getBinding().progressBar, true);
        }
    }
}
