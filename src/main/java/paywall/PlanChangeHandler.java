/*
 * Observer callback for the selected billing period: a non-null period makes the paywall repaint
 * both sections, moving the highlight and the trial card's visibility. It returns Unit.
 */
package paywall;

import app.billing.BillingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlanChangeHandler extends Lambda implements Function1 {
   public final PaywallDialogFragment paywall;

   public PlanChangeHandler(PaywallDialogFragment paywall) {
      super(1);
      this.paywall = paywall;
   }

   @Override
   public final Object invoke(Object period) {
      // A null period skips the repaint and leaves the current highlight in place.
      if ((BillingViewModel.BillingPeriod)period != null) {
         this.paywall.refreshPricing();
      }

      return Unit.INSTANCE;
   }
}
