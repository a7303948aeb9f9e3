/*
 * Same rule as PathShownHandler: Boolean.TRUE.equals treats null as false, so only TRUE hides the
 * progress bar, and nothing here shows it again.
 */
package rideshare;

import androidx.lifecycle.Observer;

import de.welravel.helper.ExtentionKt;

/** Hides the progress bar once the placeholder picture stands in for the map snapshot. */
public final class PlaceholderShownHandler implements Observer<Boolean> {
    private final RideShareFragment fragment;

    public PlaceholderShownHandler(RideShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean shown) {
        if (Boolean.TRUE.equals(shown)) {
            ExtentionKt.setHidden(fragment.getBinding().progressBar, true);
        }
    }
}
