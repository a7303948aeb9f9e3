/*
 * When invoked, returns the given activity's default ViewModelProvider.Factory. OnboardingActivity
 * uses it to build the BillingViewModel lazily.
 */
package de.welravel.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import jc.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProvideActivityFactory extends Lambda implements Function0 {
  /**
   * Held for the lambda's lifetime, and its factory is fetched again on each invoke.
   */
  public final ComponentActivity activity;

  public ProvideActivityFactory(ComponentActivity activity) {
     super(0);
     this.activity = activity;
  }

  @Override
  public final Object invoke() {
     ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
     Intrinsics.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
     return defaultViewModelProviderFactory;
  }
}
