/*
 * Adapts one handler to both OnSuccessListener and b_2. onSuccess and accept each pass the handler
 * to h_2.f with "$tmp0", then forward the value unchanged to handler.e.
 */
package app.tracking;

import com.google.android.gms.tasks.OnSuccessListener;

import ic.l_2;

import jc.h_2;

import ya.b_2;

public final class SaveTaskListener implements OnSuccessListener, b_2 {

	public final l_2 handler;

	public SaveTaskListener(l_2 handler) {
		this.handler = handler;
	}

	@Override
	public void onSuccess(Object obj) {
		h_2.f(this.handler, "$tmp0");
		this.handler.e(obj);
	}

	@Override
	public void accept(Object obj) {
		h_2.f(this.handler, "$tmp0");
		this.handler.e(obj);
	}

}
