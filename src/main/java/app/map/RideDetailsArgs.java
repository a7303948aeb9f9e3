/*
 * Navigation arguments for the ride details screen, holding one required Ride under the key "ride"
 * in a map. fromBundle fills it and rejects a missing or null ride with IllegalArgumentException.
 * equals, hashCode and toString all work from the stored ride.
 */
package app.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import de.welravel.model.Ride;

import java.io.Serializable;
import java.util.HashMap;

public final class RideDetailsArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public RideDetailsArgs() {
    }

    public static RideDetailsArgs fromBundle(Bundle bundle) {
        RideDetailsArgs __result = new RideDetailsArgs();
        // The class loader is set first so the bundle can unparcel this app's Ride class when the
        // value is read.
        bundle.setClassLoader(RideDetailsArgs.class.getClassLoader());
        if (bundle.containsKey("ride")) {
            // A Ride can only come out of a bundle if it is Parcelable or Serializable, and this
            // check runs before the value is read.
            if (!Parcelable.class.isAssignableFrom(Ride.class) && !Serializable.class.isAssignableFrom(Ride.class)) {
                throw new UnsupportedOperationException(Ride.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Ride ride = (Ride) bundle.get("ride");
            if (ride == null) {
                throw new IllegalArgumentException("Argument \"ride\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("ride", ride);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"ride\" is missing and does not have an android:defaultValue");
        }
    }

    public Ride getRide() {
        return (Ride) this.values.get("ride");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RideDetailsArgs that = (RideDetailsArgs) object;
        // Two argument sets are equal when both lack the key, or when both hold equal rides or
        // both hold null.
        if (this.values.containsKey("ride") != that.values.containsKey("ride")) {
            return false;
        }
        if (getRide() != null) {
            return getRide().equals(that.getRide());
        }
        return that.getRide() == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // hashCode uses the same ride as equals, so equal argument sets always hash alike.
        return 31 + (getRide() != null ? getRide().hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "RideDetailsFragmentArgs{ride=" + getRide() + "}";
    }
}
