package app.tracking;

import com.google.android.gms.tasks.OnSuccessListener;

import ic.l_2;

import jc.h_2;

import ya.b_2;

/**
 * Routes values from OnSuccessListener and from b_2 to the same handler.e, with identical
 * behaviour.
 */
public final class RouteTaskListener implements OnSuccessListener, b_2 {

	// Identifies which call site created this listener; every variant forwards the value alike.
	public final int variant;
	public final l_2 handler;

	public RouteTaskListener(int variant, l_2 handler) {
		this.variant = variant;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object obj) {
		// The result of handler.e is discarded.
		h_2.f(this.handler, "$tmp0");
		this.handler.e(obj);
	}

	@Override
	public void accept(Object obj) {
		h_2.f(this.handler, "$tmp0");
		this.handler.e(obj);
	}

}
