/*
 * Runs on its own thread so that the wait does not block the UI: it sleeps, then hands the check
 * back to the main thread, where the placeholder is shown only if snapshotReady is not TRUE.
 */
package rideshare;

import android.app.Activity;

/**
 * Gives the map a few seconds to deliver its snapshot; if none has come by then, the placeholder
 * picture is shown instead.
 */
public final class RideShareThread extends Thread {
    /**
     * Three seconds.
     */
    private static final long SNAPSHOT_WAIT_MILLIS = 3000;

    private final RideShareFragment fragment;

    public RideShareThread(RideShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SNAPSHOT_WAIT_MILLIS);
        } catch (InterruptedException e) {
            // An interrupted wait ends the thread without showing the placeholder.
            return;
        }
        Activity activity = fragment.getActivity();
        // A fragment detached during the wait has no activity, so nothing is posted.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (!Boolean.TRUE.equals(fragment.getViewModel().snapshotReady.getValue())) {
                fragment.showPlaceholder();
            }
        });
    }
}
