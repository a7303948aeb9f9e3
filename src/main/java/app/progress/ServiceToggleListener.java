/*
 * Handles two controls on ProgressActivity. Action 0 opens the photo picker; any other action
 * resumes through the bound service and records when that happened.
 */
package app.progress;

import android.view.View;

import de.welravel.BackgroundService;
import de.welravel.activity.ProgressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceToggleListener implements View.OnClickListener {
    public final int action;
    public final ProgressActivity activity;

    public ServiceToggleListener(int i, ProgressActivity progressActivity) {
        this.action = i;
        this.activity = progressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ProgressActivity progressActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ProgressActivity.NO_CODE;
                Intrinsics.checkNotNullParameter(progressActivity, "this$0");
                progressActivity.showPhotoPicker();
                return;
            default:
                int i3 = ProgressActivity.NO_CODE;
                Intrinsics.checkNotNullParameter(progressActivity, "this$0");
                // Both binder steps re-read the activity's field and skip silently when it is
                // null. Without a binder, neither the resume nor the timestamp happens.
                BackgroundService.ServiceBinder serviceBinder = progressActivity.serviceBinder;
                if (serviceBinder != null) {
                    serviceBinder.resume();
                }
                BackgroundService.ServiceBinder serviceBinder2 = progressActivity.serviceBinder;
                if (serviceBinder2 != null) {
                    // resumedAt is written only after resume() returns. It holds wall-clock
                    // milliseconds from System.currentTimeMillis, so it follows any change to the
                    // device clock.
                    serviceBinder2.resumedAt = System.currentTimeMillis();
                    return;
                }
                return;
        }
    }
}
