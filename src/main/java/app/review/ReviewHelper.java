package app.review;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import app.review.i_2;

@SuppressLint({"RestrictedApi"})
public final class ReviewHelper
{
	public final i_2 manager;

	// Bound to the main looper, so posted work runs on the UI thread.
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ReviewHelper(i_2 manager)
	{
		this.manager = manager;
	}
}
