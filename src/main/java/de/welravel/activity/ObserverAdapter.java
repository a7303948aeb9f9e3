/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface, forwarding each
 * changed value to that function. Equality and hash code come from the wrapped function, so two
 * adapters around equal functions compare equal.
 */
package de.welravel.activity;

import androidx.lifecycle.Observer;

import app.progress.VisibilityObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps a Kotlin function as a LiveData observer
public final class ObserverAdapter implements Observer, FunctionAdapter {
  public final Function1 function;

  public ObserverAdapter(VisibilityObserver function) {
    super();
    this.function = function;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    // Any object that is both an Observer and a FunctionAdapter qualifies, not just this class.
    // Anything else is unequal.
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      result = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }
    return result;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    return function;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }

  @Override
  public final void onChanged(Object object) {
    function.invoke(object);
  }
}
