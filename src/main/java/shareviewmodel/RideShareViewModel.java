/*
 * Holds what the share dialog needs across recreation: loadRide fills ride from Realm, and the
 * three Boolean flags start at false for the fragment's observers. rideUuid starts empty and
 * animationStartPoint at the screen's centre until whoever opens the dialog sets them.
 */
package shareviewmodel;

import android.graphics.Point;

import androidx.lifecycle.u_2;
import androidx.lifecycle.ViewModel;

import de.welravel.helper.App;
import de.welravel.helper.Screen;
import de.welravel.model.Ride;
import io.realm.Realm;

/**
 * State of the share-ride dialog: the ride loaded by its uuid, whether the path, the placeholder
 * picture and the map snapshot are shown, and how the dialog was opened.
 */
public class RideShareViewModel extends ViewModel {
    public final u_2<Ride> ride = new u_2<>();
    public final u_2<Boolean> pathShown = new u_2<>(false);
    public final u_2<Boolean> placeholderShown = new u_2<>(false);
    public final u_2<Boolean> snapshotReady = new u_2<>(false);

    public String rideUuid = "";
    public boolean cameFromRideFinish;
    public Point animationStartPoint = Screen.INSTANCE.getCenterPoint();

    /** Loads the stored ride with this uuid; an unknown uuid leaves the ride unset. */
    public void loadRide(String uuid) {
        Realm realm = App.Companion.getRealm();
        // findFirst gives null when no ride has this uuid; the ride value then keeps whatever it
        // held before.
        Ride stored = realm.where(Ride.class).equalTo("uuid", uuid).findFirst();
        if (stored != null) {
            // copyFromRealm gives an unmanaged copy, so the ride can still be read after its Realm
            // is closed.
            ride.setValue(realm.copyFromRealm(stored));
        }
    }
}
