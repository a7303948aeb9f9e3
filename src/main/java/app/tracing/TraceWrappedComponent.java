package app.tracing;

import android.os.Trace;

import k7.b_2;
import k7.e_2;
import k7.v_2;

/**
 * Runs the wrapped component's factory f inside a trace section named after the component.
 */
public final class TraceWrappedComponent implements e_2
{
	public final String traceName;
	public final b_2 component;

	@Override
	public final Object d(v_2 container)
	{
		final String traceName = this.traceName;
		final b_2 component = this.component;
		// endSection is in finally so each beginSection is closed even when the factory throws.
		try
		{
			Trace.beginSection(traceName);
			return component.f.d(container);
		}
		finally
		{
			Trace.endSection();
		}
	}

	public TraceWrappedComponent(String traceName, b_2 component)
	{
		this.traceName = traceName;
		this.component = component;
	}
}
