/*
 * When invoked, returns the given activity's default CreationExtras. OnboardingActivity passes it
 * to the BillingViewModel's ViewModelLazy as its extras source.
 */
package de.welravel.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import jc.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProvideActivityCreationExtras extends Lambda implements Function0 {

  /**
   * Held for the lambda's lifetime and read again on every invoke.
   */
  public final ComponentActivity activity;

  public ProvideActivityCreationExtras(ComponentActivity activity) {
      super(0);
      this.activity = activity;
  }

  @Override
  public final Object invoke() {
    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
    Intrinsics.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
    return defaultViewModelCreationExtras;
  }
}
