/*
 * Reads the pager's position and page count only when Next is tapped, so the choice between
 * turning the page and opening the paywall follows the adapter as it is at that moment. The new
 * paywall is stored on the billing view model before show is called, so the view model can reach
 * it from the moment it appears.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.OnboardingBinding;
import de.welravel.activity.OnboardingActivity;
import paywall.PaywallDialogFragment;

/**
 * Click handler of the onboarding screen; kind 1 is its Next button: it turns to the next page, and
 * on the last page it opens the paywall, whose dismissal (OnboardingActivity.onPaywallDismissed)
 * ends onboarding.
 */
public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * Only 1 has a case; any other value makes a tap do nothing.
     */
    public final int kind;

    public final OnboardingBinding binding;

    public final OnboardingActivity activity;

    public OnboardingClickListener(int kind, OnboardingBinding binding, OnboardingActivity activity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ViewPager2 pager = binding.viewPager;
                RecyclerView.Adapter<?> pages = pager.getAdapter();
                // Example: on page 2 of 3 pages next is 3, which is not below 3, so the paywall
                // opens instead; a null adapter also opens the paywall rather than failing.
                int next = pager.getCurrentItem() + 1;
                if (pages != null && next < pages.getItemCount()) {
                    pager.setCurrentItem(next);
                } else {
                    // Kept in the view model, so a purchase (onPurchasesUpdated) can close it.
                    PaywallDialogFragment paywall = PaywallDialogFragment.PaywallDialogFactory.newInstance("onboarding", activity);
                    activity.getBillingViewModel().offerConfig = paywall;
                    paywall.show(activity.getSupportFragmentManager(), null);
                }
                break;
            default:
                break;
        }
    }
}
