/*
 * Forwards each received broadcast to BackgroundService by starting the service with the same
 * action string, such as the three constants below.
 */
package de.welravel.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.welravel.BackgroundService;

public final class NotificationActionReceiver extends BroadcastReceiver {
    public static final String ACTION_PAUSE = "PAUSE_ACTION";
    public static final String ACTION_RESUME = "RESUME_ACTION";
    public static final String ACTION_STOP = "STOP_ACTION";
    public static final Companion Companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent is ignored; any action, including one outside the three
        // constants, is passed on unchanged.
        if (context != null && intent != null) {
            Intent serviceIntent = new Intent(context, BackgroundService.class);
            serviceIntent.setAction(intent.getAction());
            context.startService(serviceIntent);
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
