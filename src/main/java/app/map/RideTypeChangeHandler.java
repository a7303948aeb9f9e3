/*
 * Switches the progress screen to a newly emitted ride type. When the type differs from the one in
 * the view model, it stores the new type and calls updateRideType. An equal value does nothing, so
 * repeated emissions cause no extra update.
 */
package app.map;

import de.welravel.fragment.ProgressFragment;
import de.welravel.helper.Counter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewmodel.ProgressViewModel;

public final class RideTypeChangeHandler extends Lambda implements Function1
{
    public final ProgressFragment fragment;
    
    public RideTypeChangeHandler(final ProgressFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Counter.RideType rideType = (Counter.RideType)o;
        if (this.fragment.getViewModel().rideType != rideType) {
            final ProgressViewModel viewModel = this.fragment.getViewModel();
            // The null check runs after the comparison. A null value differs from the current
            // type, so it throws here before the view model changes.
            Intrinsics.checkNotNullExpressionValue(rideType, "it");
            viewModel.rideType = rideType;
            this.fragment.updateRideType(rideType);
        }
        return Unit.INSTANCE;
    }
}
