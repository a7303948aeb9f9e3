/*
 * Reacts to the view model's rideUpdated flag. When the flag is true, the track screen's title
 * text is refreshed from the fragment's ride title and the flag is set back to false, so each
 * update is handled once. A false value does nothing, and a null value fails the not-null check
 * instead of being skipped.
 */
package app.map;

import de.welravel.fragment.RideDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.TrackScreenBinding;

public final class DescriptionObserver extends Lambda implements Function1 {
    public final RideDetailsFragment fragment;

    public DescriptionObserver(RideDetailsFragment rideDetailsFragment) {
        super(1);
        this.fragment = rideDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            TrackScreenBinding trackScreenBinding = this.fragment.getBinding();
            Intrinsics.checkNotNull(trackScreenBinding);
            trackScreenBinding.unitText.setText(this.fragment.getRideTitle());
            this.fragment.getRideViewModel().rideUpdated.j(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
