/*
 * Links the average-speed switch to the shared picture: setHidden gets the opposite of checked, so
 * on every change a checked switch shows avgSpeedInfo and an unchecked one hides it.
 */
package rideshare;

import android.widget.CompoundButton;

import de.welravel.helper.ExtentionKt;

/** Shows or hides the average speed on the shared picture. */
public final class AvgSpeedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final RideShareFragment fragment;

    public AvgSpeedCheckedChangeListener(RideShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ExtentionKt.setHidden(fragment.getBinding().screenshot.avgSpeedInfo, !checked);
    }
}
