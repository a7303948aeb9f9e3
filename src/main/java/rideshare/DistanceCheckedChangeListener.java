/*
 * Links the distance switch to the shared picture: distanceInfo is hidden exactly while the switch
 * is unchecked, and the view is looked up in the fragment's binding at each change.
 */
package rideshare;

import android.widget.CompoundButton;

import de.welravel.helper.ExtentionKt;

/** Shows or hides the distance on the shared picture. */
public final class DistanceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final RideShareFragment fragment;

    public DistanceCheckedChangeListener(RideShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ExtentionKt.setHidden(fragment.getBinding().screenshot.distanceInfo, !checked);
    }
}
