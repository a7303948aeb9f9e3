/*
 * Dispatches a view click to ProgressActivity according to the integer given at construction. The
 * listener stores nothing else and keeps no state between clicks.
 */
package app.progress;

import android.view.View;

import de.welravel.activity.ProgressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final ProgressActivity activity;

    public ControlClickListener(int i, ProgressActivity progressActivity) {
        this.action = i;
        this.activity = progressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ProgressActivity progressActivity = this.activity;
        // Action 0 saves the ride through the activity. Every other value, not just 1, shows the
        // battery-saving dialog, so an unexpected action code lands there without any error.
        switch (i) {
            case 0:
                int i2 = ProgressActivity.NO_CODE;
                Intrinsics.checkNotNullParameter(progressActivity, "this$0");
                progressActivity.saveRide();
                return;
            default:
                int i3 = ProgressActivity.NO_CODE;
                Intrinsics.checkNotNullParameter(progressActivity, "this$0");
                progressActivity.showBatterySavingDialog();
                return;
        }
    }
}
