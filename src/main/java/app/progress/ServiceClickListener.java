/*
 * Maps a click to one of three ride actions on ProgressActivity, chosen by the integer fixed at
 * construction: 0 starts a ride, 1 pauses through the bound service, and any other value saves the
 * ride.
 */
package app.progress;

import android.view.View;

import de.welravel.BackgroundService;
import de.welravel.activity.ProgressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceClickListener implements View.OnClickListener {
    public final int action;
    public final ProgressActivity activity;

    public ServiceClickListener(int i, ProgressActivity progressActivity) {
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
                progressActivity.startRide();
                return;
            case 1:
                int i3 = ProgressActivity.NO_CODE;
                Intrinsics.checkNotNullParameter(progressActivity, "this$0");
                // When the activity holds no serviceBinder, the pause click is dropped with no
                // feedback and no retry.
                BackgroundService.ServiceBinder serviceBinder = progressActivity.serviceBinder;
                if (serviceBinder != null) {
                    serviceBinder.pause();
                    return;
                }
                return;
            // Every value other than 0 and 1 lands here, so any unexpected action code saves the
            // ride.
            default:
                int i4 = ProgressActivity.NO_CODE;
                Intrinsics.checkNotNullParameter(progressActivity, "this$0");
                progressActivity.saveRide();
                return;
        }
    }
}
