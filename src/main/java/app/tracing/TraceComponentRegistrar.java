package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import k7.b_2;
import k7.f;

public final class TraceComponentRegistrar implements f
{
	@Override
	public final List<b_2<?>> a(ComponentRegistrar registrar)
	{
		final List<b_2<?>> traceComponents = new ArrayList<>();

		for (b_2<?> component : registrar.getComponents())
		{
			final String traceName = component.a;
			// Only named components are wrapped; unnamed ones pass through unchanged.
			if (traceName != null)
			{
				TraceWrappedComponent wrapped = new TraceWrappedComponent(traceName, component);
				// The copy keeps every field except the factory, which becomes the tracing
				// wrapper.
				component = new b_2<>(traceName, component.b, component.c, component.d, component.e, wrapped, component.g);
			}
			traceComponents.add(component);
		}

		return traceComponents;
	}
}
