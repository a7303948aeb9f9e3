/*
 * When invoked, returns the given activity's ViewModelStore. OnboardingActivity uses it so the
 * BillingViewModel is kept in that activity's own store.
 */
package de.welravel.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import jc.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProvideActivityViewModelStore extends Lambda implements Function0 {
  /**
   * Held for the lambda's lifetime and queried again on each invoke.
   */
  public final ComponentActivity activity;

  public ProvideActivityViewModelStore(ComponentActivity activity) {
     super(0);
     this.activity = activity;
  }

  @Override
  public final Object invoke() {
     ViewModelStore viewModelStore = activity.getViewModelStore();
     Intrinsics.e(viewModelStore, "viewModelStore");
     return viewModelStore;
  }
}
