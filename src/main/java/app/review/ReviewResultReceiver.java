package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver
{

	public final TaskCompletionSource taskSource;

	public ReviewResultReceiver(Handler handler, TaskCompletionSource taskSource)
	{
		super(handler);
		this.taskSource = taskSource;
	}

	@Override
	public final void onReceiveResult(int resultCode, Bundle resultData)
	{
		// Every result code completes the task with null; trySetResult does nothing if the task
		// already finished.
		this.taskSource.trySetResult(null);
	}
}
