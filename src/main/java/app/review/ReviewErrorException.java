package app.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class ReviewErrorException extends ApiException
{
	public ReviewErrorException()
	{
		// Status code is always -1; the message gains a name and reference anchor only when
		// x6.a_2.a has an entry for -1, else it ends empty.
		super(new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", Integer.valueOf(-1), !x6.a_2.a.containsKey(-1) ? "" : new StringBuilder().append((String) x6.a_2.a.get(Integer.valueOf(-1))).append(" (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#").append((String) x6.a_2.b.get(Integer.valueOf(-1))).append(")").toString())));
	}
}
