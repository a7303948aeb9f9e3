/*
 * Runs onboarding: a ViewPager2 pages through six fixed fragments, back steps one page at a time,
 * and finishing logs an event and opens ProgressActivity. onCreate also starts a billing
 * connection through BillingViewModel. The activity itself receives purchase updates as
 * PurchasesUpdatedListener and passes each one on to that view model. Dismissing the paywall
 * either shows a confirmation dialog, whose confirm finishes onboarding, or finishes onboarding at
 * once. The binding and pager adapter are set only in onCreate, and each method that reads them
 * throws if they are unset.
 */
package de.welravel.activity;

import app.adapters.FragmentPageAdapter;

import analytics.AnalyticsProvider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.n_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.BillingViewModel;

import app.progress.OnboardingPageListener;
import app.progress.VisibilityObserver;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.ui.binding.OnboardingBinding;

import de.welravel.R;
import de.welravel.helper.ExtentionKt;

import indicator.PagerAttacher;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import jc.Intrinsics;
import kotlin.jvm.internal.Lambda;
import internal.Reflection;

import listeners.OnboardingClickListener;

import app.onboarding.BatteryOnboardingFragment;
import app.onboarding.OnboardingBenefitsFragment;
import app.onboarding.OnboardingGoalsFragment;
import app.onboarding.SettingsOnboardingFragment;
import app.onboarding.SharingOnboardingFragment;
import app.onboarding.WelcomeOnboardingFragment;

import paywall.ConfirmationDialogFragment;
import paywall.PaywallDialogFragment;

import viewmodel.OnboardingViewModel;

public final class OnboardingActivity extends AppCompatActivity implements PaywallDialogFragment.DismissListener, PurchasesUpdatedListener, ConfirmationDialogFragment.ConfirmListener {

  /**
   * Index of the first page. Pressing back on this page leaves the activity instead of paging
   * back.
   */
  public static final int DEFAULT_INDEX = 0;

  public FirebaseAnalytics analytics;

  /**
   * Fixed in the constructor and handed to the pager adapter in onCreate.
   */
  public final List<Fragment> fragments;

  public OnboardingBinding binding;

  public FragmentPageAdapter viewPagerAdapter;

  /**
   * Read from resources on the first getter call, because resources cannot be read while the
   * constructor runs, before the activity has a context.
   */
  private final Lazy<Object> colossalMargin;

  private final Lazy<Object> defaultMargin;

  public final ViewModelLazy viewModel$delegate;

  public final ViewModelLazy billingViewModel$delegate;

  public OnboardingActivity() {
    super();
    new LinkedHashMap<>();
    final Fragment welcomeFragment = new WelcomeOnboardingFragment();
    final Fragment goalsFragment = new OnboardingGoalsFragment();
    final Fragment benefitsFragment = new OnboardingBenefitsFragment();
    final Fragment settingsFragment = new SettingsOnboardingFragment();
    final Fragment sharingFragment = new SharingOnboardingFragment();
    final Fragment batteryFragment = new BatteryOnboardingFragment();
    final class ColossalMarginProvider extends Lambda implements Function0 {
      public ColossalMarginProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // getDimension gives pixels as a float and the cast truncates, so 40.7 px becomes 40.
        return (int) getResources().getDimension(R.dimen.margin_colossal);
      }
    }
    this.colossalMargin = LazyKt.lazy(new ColossalMarginProvider());
    final class DefaultMarginProvider extends Lambda implements Function0 {
      public DefaultMarginProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return (int) getResources().getDimension(R.dimen.margin_default);
      }
    }
    this.defaultMargin = LazyKt.lazy(new DefaultMarginProvider());
    final ProvideViewModelFactory viewModelFactory = new ProvideViewModelFactory(this);
    // Both view models are built lazily on first getValue, from this activity's own store, default
    // factory and default creation extras.
    this.viewModel$delegate = new ViewModelLazy<>(Reflection.a(OnboardingViewModel.class), new ProvideViewModelStore(this), viewModelFactory, new ProvideCreationExtras(this));
    final ProvideActivityFactory billingViewModelFactory = new ProvideActivityFactory(this);
    this.billingViewModel$delegate = new ViewModelLazy<>(Reflection.a(BillingViewModel.class), new ProvideActivityViewModelStore(this), billingViewModelFactory, new ProvideActivityCreationExtras(this));
    // Page order comes from this array, not from the order above. Benefits is created third but
    // shown last, after battery.
    final List<Fragment> fragments = n_2.T(new Fragment[]{welcomeFragment, goalsFragment, settingsFragment, sharingFragment, batteryFragment, benefitsFragment});
    this.fragments = fragments;
  }

  /**
   * The first call creates or fetches the BillingViewModel from the store, and later calls reuse
   * it.
   */
  public final BillingViewModel getBillingViewModel() {
    return (BillingViewModel) this.billingViewModel$delegate.getValue();
  }

  /**
   * Returns the lazy holder, not the view model, so callers must call getValue themselves.
   */
  public final Lazy<OnboardingViewModel> getViewModel() {
    return viewModel$delegate;
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After setContentView, the layout root is the first child of android.R.id.content, and the
    // next line binds that view to get the generated binding.
    setContentView(R.layout.activity_onboarding);
    final ViewDataBinding dataBinding = DataBindingUtil.bind(
        ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));
    Intrinsics.e(dataBinding, "setContentView(this, R.layout.activity_onboarding)");
    final OnboardingBinding activityOnboardingBinding = (OnboardingBinding) dataBinding;
    binding = activityOnboardingBinding;
    final Context then = this.getApplicationContext();
    // With no application context, no billing client is built, so onCreate stops here with an
    // error.
    if (then == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    final OnboardingActivity activity = this;
    final com.android.billingclient.api.a_2 billingClient = new com.android.billingclient.api.a_2(then, activity);
    final BillingViewModel billingViewModel = this.getBillingViewModel();
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    Intrinsics.e(firebaseAnalytics, "getInstance(this)");
    // BillingViewModel receives the analytics instance and the client built above and starts the
    // connection, on every onCreate.
    billingViewModel.startConnection(firebaseAnalytics, billingClient);
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
    Intrinsics.e(instance, "getInstance(this)");
    analytics = instance;
    final FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(this);
    viewPagerAdapter = fragmentPageAdapter;
    OnboardingBinding onboardingBinding = binding;
    if (onboardingBinding == null) {
      Intrinsics.l("binding");
      throw null;
    }
    // The adapter is attached before it has its fragments. Setting the list and calling
    // notifyDataSetChanged then makes the pager load all six pages.
    onboardingBinding.viewPager.setAdapter(fragmentPageAdapter);
    FragmentPageAdapter fragmentPageAdapter1 = viewPagerAdapter;
    if (fragmentPageAdapter1 == null) {
      Intrinsics.l("viewPagerAdapter");
      throw null;
    }
    final List<Fragment> fragments = this.fragments;
    Intrinsics.f(fragments, "value");
    fragmentPageAdapter1.fragments = fragments;
    fragmentPageAdapter1.notifyDataSetChanged();
    final OnboardingBinding activityOnboardingBinding2 = binding;
    if (activityOnboardingBinding2 == null) {
      Intrinsics.l("binding");
      throw null;
    }
    final ViewPager2 viewPager = activityOnboardingBinding2.viewPager;
    Intrinsics.e(viewPager, "binding.viewPager");
    final DotsIndicator dotsIndicator = activityOnboardingBinding2.dotsIndicator;
    dotsIndicator.getClass();
    // The dots are attached to the pager, then hidden just below.
    new PagerAttacher().attach(dotsIndicator, viewPager);
    final OnboardingBinding onboardingBinding2 = binding;
    if (onboardingBinding2 == null) {
      Intrinsics.l("binding");
      throw null;
    }
    final DotsIndicator dotsIndicator2 = onboardingBinding2.dotsIndicator;
    Intrinsics.e(dotsIndicator2, "binding.dotsIndicator");
    ExtentionKt.gone(dotsIndicator2);
    final OnboardingBinding onboardingBinding3 = binding;
    if (onboardingBinding3 == null) {
      Intrinsics.l("binding");
      throw null;
    }
    // Page changes are reported to OnboardingPageListener, which is given this activity.
    OnboardingPageListener listener = new OnboardingPageListener(this);
    onboardingBinding3.viewPager.registerOnPageChangeCallback(listener);
    final OnboardingBinding onboardingBinding4 = binding;
    if (onboardingBinding4 == null) {
      Intrinsics.l("binding");
      throw null;
    }
    // The pager's inner RecyclerView shows no overscroll effect
    final View child = onboardingBinding4.viewPager.getChildAt(0);
    RecyclerView recyclerView = child instanceof RecyclerView ? (RecyclerView) child : null;
    if (recyclerView != null) {
      recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
    // This binding is used both by the goalSelected observer, which wraps a VisibilityObserver in
    // an ObserverAdapter, and by the next button's click listener.
    final OnboardingBinding onboardingBinding5 = binding;
    if (onboardingBinding5 == null) {
      Intrinsics.l("binding");
      throw null;
    }
    ((OnboardingViewModel) this.viewModel$delegate.getValue()).goalSelected.observe(this, new ObserverAdapter(new VisibilityObserver(onboardingBinding5)));
    onboardingBinding5.nextButton.setOnClickListener(new OnboardingClickListener(1, onboardingBinding5, this));
  }

  /**
   * Logs the event with an empty bundle, opens ProgressActivity and finishes, so back from there
   * does not return to onboarding.
   */
  public final void completeOnboarding() {
    AnalyticsProvider.get().logEvent(new Bundle(), "onboarding_completed");
    startActivity(new Intent(this, ProgressActivity.class));
    finish();
  }

  /**
   * The first call reads the dimension from resources, and later calls return the cached int.
   */
  public final int getColossalMargin() {
    return ((Number) this.colossalMargin.getValue()).intValue();
  }

  public final int getDefaultMargin() {
    return ((Number) this.defaultMargin.getValue()).intValue();
  }

  /**
   * For example, on page 3 back moves to page 2, and on page 0 the default back handling runs.
   */
  @Override
  public final void onBackPressed() {
    final OnboardingBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.l("binding");
      throw null;
    }
    if (binding.viewPager.getCurrentItem() == DEFAULT_INDEX) {
      super.onBackPressed();
    } else {
      // Go back one page instead of leaving the screen
      final OnboardingBinding current = this.binding;
      if (current == null) {
        Intrinsics.l("binding");
        throw null;
      }
      if (current == null) {
        Intrinsics.l("binding");
        throw null;
      }
      final ViewPager2 pager = current.viewPager;
      pager.setCurrentItem(pager.getCurrentItem() - 1);
    }
  }

  @Override
  public final void onConfirmed() {
    completeOnboarding();
  }

  /**
   * If loading.d() returns TRUE, the confirmation dialog is shown and completion waits for
   * onConfirmed. A FALSE or null value completes at once.
   */
  @Override
  public final void onPaywallDismissed() {
    final Object value = getBillingViewModel().loading.d();
    final Boolean bool = Boolean.TRUE;
    if (Intrinsics.areEqual(value, bool)) {
      new ConfirmationDialogFragment(this).show(getSupportFragmentManager(), null);
    } else {
      completeOnboarding();
    }
  }

  /**
   * Only when field a of the result is zero and the list is non-null is loading given TRUE and the
   * offer dialog, if set, dismissed. handlePurchases runs for every update, including null lists.
   */
  @Override
  public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    Intrinsics.f(billingResult, "billingResult");
    if (billingResult.a == 0) {
      if (purchases != null) {
        getBillingViewModel().loading.j(Boolean.TRUE);
        DialogFragment offerConfig = getBillingViewModel().offerConfig;
        if (offerConfig != null) {
          offerConfig.dismiss();
        }
      }
    }
    getBillingViewModel().handlePurchases(billingResult, purchases);
  }
}
