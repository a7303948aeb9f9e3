/*
 * Adapts a stored callback to two listener interfaces: onSuccess and accept both hand their
 * argument, unchanged, to the callback's e method. The kind given at construction only picks a
 * switch branch in accept, and each branch forwards the value the same way.
 */
package app.map;

import com.google.android.gms.tasks.OnSuccessListener;

import de.welravel.fragment.RideDetailsFragment;
import de.welravel.fragment.ridediary.SaveRideFragment;

public final class CallbackAdapter implements OnSuccessListener, ya.b_2
{
	public final int kind;
	public final ic.l_2 callback;

	public CallbackAdapter(int kind, ic.l_2 function1)
	{
		this.kind = kind;
		this.callback = function1;
	}

	@Override
	public final void onSuccess(Object result)
	{
		ic.l_2 function1 = this.callback;
		jc.h_2.f(function1, "$tmp0");
		function1.e(result);
	}

	@Override
	public final void accept(Object obj)
	{
		int kind = this.kind;
		ic.l_2 function1 = this.callback;
		// Kinds 1 and 2 have their own branches; 0 and any other value fall to default.
		switch (kind)
		{
			case 1:
			{
				jc.h_2.f(function1, "$tmp0");
				function1.e(obj);
				return;
			}
			case 2:
			{
				int i = RideDetailsFragment.DEFAULT_INT;
				jc.h_2.f(function1, "$tmp0");
				function1.e(obj);
				return;
			}
			default:
			{
				int i = SaveRideFragment.DEFAULT_INT;
				jc.h_2.f(function1, "$tmp0");
				function1.e(obj);
				return;
			}
		}
	}
}
