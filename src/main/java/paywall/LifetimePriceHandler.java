/*
 * Observer callback for the lifetime price: a non-null price string makes the paywall repaint both
 * pricing sections. It returns Unit, as Function1 requires.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LifetimePriceHandler extends Lambda implements Function1 {
   public final PaywallDialogFragment paywall;

   public LifetimePriceHandler(PaywallDialogFragment paywall) {
      super(1);
      this.paywall = paywall;
   }

   @Override
   public final Object invoke(Object price) {
      // A null price is ignored, and the lifetime label keeps its last text.
      if ((String)price != null) {
         this.paywall.refreshPricing();
      }

      return Unit.INSTANCE;
   }
}
