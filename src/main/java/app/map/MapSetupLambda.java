/*
 * Applies map settings once a pair of map type and style arrives. It disables the map toolbar,
 * makes the map view visible and calls toStyleIndex on the fragment. It then sets the type from
 * the pair's first value and the style from its second. The fragment's map must already be
 * assigned, because each read of it throws an uninitialized-property exception while it is null.
 */
package app.map;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;

import de.welravel.fragment.RideDetailsFragment;
import de.welravel.helper.ExtentionKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.TrackScreenBinding;

public final class MapSetupLambda extends Lambda implements Function1 {
    public final RideDetailsFragment fragment;

    public MapSetupLambda(RideDetailsFragment rideDetailsFragment) {
        super(1);
        this.fragment = rideDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The first value must be a Number holding a map type for setMapType, and the second a
        // MapStyleOptions; any other types fail the casts with ClassCastException.
        Pair pair = (Pair) obj;
        GoogleMap googleMap = this.fragment.map;
        if (googleMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        TrackScreenBinding trackScreenBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(trackScreenBinding);
        trackScreenBinding.map.setVisibility(View.VISIBLE);
        ExtentionKt.toStyleIndex(this.fragment);
        GoogleMap googleMap2 = this.fragment.map;
        if (googleMap2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        googleMap2.setMapType(((Number) pair.getFirst()).intValue());
        GoogleMap googleMap3 = this.fragment.map;
        if (googleMap3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        googleMap3.setMapStyle((MapStyleOptions) pair.getSecond());
        return Unit.INSTANCE;
    }
}
