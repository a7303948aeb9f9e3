/*
 * Work task that brings the app back to its launch activity. doWork asks the package manager for
 * this package's launch intent, adds FLAG_ACTIVITY_CLEAR_TOP, starts it from the stored context
 * and reports success.
 */
package de.welravel.helper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

public final class RestartWorking extends Worker {
    /**
     * Kept because doWork needs a Context to find and start the launch intent.
     */
    @NonNull private final Context appContext;

    /**
     * Starts the app's launch activity again.
     */
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Intent mStartActivity = appContext.getPackageManager()
            .getLaunchIntentForPackage(appContext.getPackageName());
        if (mStartActivity != null) {
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        appContext.startActivity(mStartActivity);
        // Success is reported whenever startActivity returns without throwing.
        return new ListenableWorker.Result.Success();
    }

    public RestartWorking(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.appContext = appContext;
    }
}
