/*
 * Serves two unrelated callbacks, and which one fires decides how the two stored objects are read.
 * As a task completion listener it expects a Task and a ProgressActivity; as a map snapshot
 * callback it expects a RideShareFragment and a Ride. Building it with the pair meant for the
 * other role makes the casts throw ClassCastException when the callback runs.
 */
package app.progress;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.welravel.activity.ProgressActivity;
import de.welravel.model.Ride;

import kotlin.jvm.internal.Intrinsics;

import rideshare.RideShareFragment;
import adapters.SharePreviewAdapter;

public final class MapCallbacks implements OnCompleteListener, GoogleMap.SnapshotReadyCallback {
    public final Object first;
    public final Object second;

    public MapCallbacks(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Task<?> taskToBeAwaited = (Task<?>) this.first;
        ProgressActivity activity = (ProgressActivity) this.second;
        int i = ProgressActivity.NO_CODE;
        Intrinsics.checkNotNullParameter(taskToBeAwaited, "$task");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        try {
            // getResult rethrows the task's ApiException if the task failed with one. Only on
            // success does locationEnabled receive TRUE; any other status code leaves it
            // untouched.
            taskToBeAwaited.getResult(ApiException.class);
            activity.getRideViewModel().locationEnabled.j(Boolean.TRUE);
        } catch (ApiException e) {
            // Status code 6: resolution required, let the user enable location.
            if (e.getStatusCode() == 6) {
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        }
    }

    @Override // com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback
    public final void onSnapshotReady(Bitmap bitmap) {
        RideShareFragment fragment = (RideShareFragment) this.first;
        Ride ride = (Ride) this.second;
        String str = RideShareFragment.TAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(ride, "$ride");
        // A null bitmap means no snapshot was produced. The placeholder is shown and snapshotReady
        // is not set, so it only becomes TRUE after real images are displayed.
        if (bitmap == null) {
            fragment.showPlaceholder();
            return;
        }
        fragment.showRideImages(new SharePreviewAdapter(bitmap), ride);
        fragment.getViewModel().snapshotReady.k(Boolean.TRUE);
    }
}
