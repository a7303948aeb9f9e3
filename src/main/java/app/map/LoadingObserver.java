/*
 * Reacts to the difficultyChanged flag. A true value refreshes the fragment's difficulty label and
 * sets the flag back to false, so the label updates once per change. A false value does nothing,
 * and a null value fails the not-null check.
 */
package app.map;

import de.welravel.fragment.RideDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingObserver extends Lambda implements Function1 {
    public final RideDetailsFragment fragment;

    public LoadingObserver(RideDetailsFragment rideDetailsFragment) {
        super(1);
        this.fragment = rideDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            this.fragment.updateDifficultyLabel();
            this.fragment.getRideViewModel().difficultyChanged.j(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
