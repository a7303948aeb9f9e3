package app.review;

import android.app.PendingIntent;

import app.review.b_2;

/**
 * Equality accepts any b_2 and compares it through a() and b(), so instances can equal other b_2
 * implementations with the same values.
 */
public final class PendingReviewInfo extends b_2
{
	public final PendingIntent pendingIntent;

	public final boolean isNoOp;

	public PendingReviewInfo(PendingIntent pendingIntent, boolean isNoOp)
	{
		// Null is rejected here so equals, hashCode and toString can use the intent without
		// checks.
		if (pendingIntent == null)
		{
			throw new NullPointerException("Null pendingIntent");
		}
		this.pendingIntent = pendingIntent;
		this.isNoOp = isNoOp;
	}

	@Override
	public final PendingIntent a()
	{
		return this.pendingIntent;
	}

	@Override
	public final boolean b()
	{
		return this.isNoOp;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (o instanceof b_2)
		{
			b_2 other = (b_2) o;
			return this.pendingIntent.equals(other.a()) && this.isNoOp == other.b();
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		int i = this.pendingIntent.hashCode();
		// 1231 for true and 1237 for false are the constants Boolean.hashCode uses.
		return ((((i ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231)));
	}

	@Override
	public final String toString()
	{
		String pendingIntentStr = this.pendingIntent.toString();
		boolean isNoOpVal = this.isNoOp;
		return "ReviewInfo{pendingIntent=" + pendingIntentStr + ", isNoOp=" + isNoOpVal + "}";
	}
}
