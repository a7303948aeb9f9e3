package checklisteners;

import android.widget.CompoundButton;

import de.welravel.helper.ExtentionKt;
import rideshare.RideShareFragment;

/** Shows or hides the maximum height on the share dialog's picture (kind 1, the only one used). */
public final class IndexedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final RideShareFragment fragment;

    public IndexedCheckedChangeListener(RideShareFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ExtentionKt.setHidden(fragment.getBinding().screenshot.maxAltitudeInfo, !checked);
    }
}
