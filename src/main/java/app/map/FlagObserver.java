/*
 * Forwards each observed flag value to the fragment's updateProUi. A null value is ignored, so the
 * pro UI keeps its current state until an actual true or false arrives.
 */
package app.map;

import de.welravel.fragment.RideDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagObserver extends Lambda implements Function1 {
    public final RideDetailsFragment fragment;

    public FlagObserver(RideDetailsFragment rideDetailsFragment) {
        super(1);
        this.fragment = rideDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            this.fragment.updateProUi(bool.booleanValue());
        }
        return Unit.INSTANCE;
    }
}
