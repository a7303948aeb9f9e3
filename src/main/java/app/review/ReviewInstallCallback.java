package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.review.i_2;

import w6.f;
import w6.g_2;

public final class ReviewInstallCallback extends f
{
	public final i_2 manager;
	public final g_2 logger;
	public final TaskCompletionSource taskSource;

	public ReviewInstallCallback(i_2 manager, TaskCompletionSource taskSource)
	{
		// Each callback creates its own logger under this tag instead of using i_2.c.
		g_2 callbackLogger = new g_2("OnRequestInstallCallback");
		this.manager = manager;
		this.logger = callbackLogger;
		this.taskSource = taskSource;
	}
}
