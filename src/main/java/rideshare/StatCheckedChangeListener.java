/*
 * One class serves two switches: kind picks the view at each change, any kind other than 0 acts on
 * timeInfo, and the chosen view is hidden while its switch is unchecked.
 */
package rideshare;

import android.widget.CompoundButton;

import de.welravel.helper.ExtentionKt;

/** Shows or hides a stat on the shared picture: kind 0 the calories, kind 1 the time. */
public final class StatCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final RideShareFragment fragment;
    private final int kind;

    public StatCheckedChangeListener(RideShareFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ExtentionKt.setHidden(kind == 0 ? fragment.getBinding().screenshot.calorieInfo
                : fragment.getBinding().screenshot.timeInfo, !checked);
    }
}
