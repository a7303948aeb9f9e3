/*
 * Observer callback for the discount percent: any non-null value makes the paywall repaint both
 * pricing sections. It returns Unit, as Kotlin's Function1 requires.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscountHandler extends Lambda implements Function1 {
   public final PaywallDialogFragment paywall;

   public DiscountHandler(PaywallDialogFragment paywall) {
      super(1);
      this.paywall = paywall;
   }

   @Override
   public final Object invoke(Object discount) {
      // A null discount skips the repaint, so the yearly discount label keeps its previous text.
      if ((Integer)discount != null) {
         this.paywall.refreshPricing();
      }

      return Unit.INSTANCE;
   }
}
