/*
 * Shared single-instance handler. Its e ignores the argument, passes a removal-success message
 * tagged BackgroundService.TAG to vd.a_2, and returns wb.l_2.a.
 */
package app.tracking;

import de.welravel.BackgroundService;

import ic.l_2;

import jc.i_2;

public final class RemoveActivityUpdatesCallback extends i_2 implements l_2 {

	public static final RemoveActivityUpdatesCallback INSTANCE = new RemoveActivityUpdatesCallback();

	public RemoveActivityUpdatesCallback() {
		super(1);
	}

	@Override
	public Object e(Object obj) {
		vd.a_2.c(BackgroundService.TAG).f("Removed activity updates successfully!");
		return wb.l_2.a;
	}
}
