/*
 * Builds the arguments for the AndroidX Navigation action R.id.action_global_to_rideDetails, which
 * carries one required Ride. The constructor stores the ride in a map under "ride", and
 * getArguments turns it into a Bundle, picking Parcelable or Serializable by Ride's declared type.
 * Equality and hashing go by the stored ride.
 */
package app.tracking;

import android.os.Bundle;
import android.os.Parcelable;

import de.welravel.R;
import de.welravel.model.Ride;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalToRideDetails implements NavDirections {
    /**
     * Keyed by argument name. This class only ever puts "ride", but the map is public, so other
     * code can change or remove entries.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
	public ActionGlobalToRideDetails(Ride ride) {
        // Rejecting null here means a freshly built instance always has a non-null "ride" entry.
        if (ride == null) {
            throw new IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("ride", ride);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("ride")) {
            Ride ride = (Ride) this.arguments.get("ride");
            // The branch is chosen by Ride's class, not by the value. If Ride is Parcelable, the
            // first branch always runs, and a null ride also lands there and is stored as null.
            if (Parcelable.class.isAssignableFrom(Ride.class) || ride == null) {
                bundle.putParcelable("ride", (Parcelable) Parcelable.class.cast(ride));
            } else if (Serializable.class.isAssignableFrom(Ride.class)) {
                bundle.putSerializable("ride", (Serializable) Serializable.class.cast(ride));
            } else {
                throw new UnsupportedOperationException(Ride.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_to_rideDetails;
    }

    public Ride getRide() {
        return (Ride) this.arguments.get("ride");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionGlobalToRideDetails actionGlobalToRideDetails = (ActionGlobalToRideDetails) obj;
        // This is needed because get returns null both for an absent key and for a key mapped to
        // null.
        if (this.arguments.containsKey("ride") != actionGlobalToRideDetails.arguments.containsKey("ride")) {
            return false;
        }
        return getRide() == null ? actionGlobalToRideDetails.getRide() == null : getRide().equals(actionGlobalToRideDetails.getRide());
    }

    @Override
    public int hashCode() {
        // With a null ride this is (0 + 31) * 31 = 961, plus the action id. Overflow wraps
        // silently.
        return (((getRide() != null ? getRide().hashCode() : 0) + 31) * 31) + R.id.action_global_to_rideDetails;
    }

    @Override
    public String toString() {
        return "ActionGlobalToRideDetails(actionId=" + R.id.action_global_to_rideDetails + "){ride=" + getRide() + "}";
    }
}
