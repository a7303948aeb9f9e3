package app.review;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.i_2;
import app.review.j_2;

import w6.e_2;
import w6.g_2;
import w6.h_2;

public final class RequestReviewTask extends h_2
{

	public final i_2 manager;
	public final TaskCompletionSource taskSource;

	@Override
	public final void a()
	{
		final TaskCompletionSource tempTaskSource = this.taskSource;
		final i_2 allocatedManager = this.manager;
		try
		{
			((e_2) allocatedManager.a.m).a(allocatedManager.b, j_2.a(), new ReviewInstallCallback(allocatedManager, tempTaskSource));
		}
		catch (RemoteException remoteException)
		{
			g_2 logger = i_2.c;
			Object[] objArr = {allocatedManager.b};
			logger.getClass();
			// Only the log line depends on the ERROR level (6) for this tag; the task is failed
			// either way.
			if (Log.isLoggable("PlayCore", 6))
			{
				Log.e("PlayCore", g_2.b(logger.a, "error requesting in-app review for %s", objArr), remoteException);
			}
			// Callers see the remote failure wrapped in a RuntimeException; nothing changes if the
			// task already completed.
			tempTaskSource.trySetException(new RuntimeException(remoteException));
		}
	}

	/**
	 * The first source goes to the h_2 superclass; the second is the one this task completes or
	 * fails.
	 */
	public RequestReviewTask(i_2 manager, TaskCompletionSource taskSource, TaskCompletionSource taskSource2)
	{
		super(taskSource);
		this.manager = manager;
		this.taskSource = taskSource2;
	}
}
