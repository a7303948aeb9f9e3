/*
 * Shares one Ride between screens and dialogs through getRide and setRide; the difficulty dialog,
 * for one, reads it, changes it, writes it to Realm and then signals difficultyChanged. The other
 * members are LiveData flags and plain fields that the screens set and clear.
 */
package viewmodel;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import java.util.List;

import de.welravel.model.Ride;

/**
 * The ride on the ride-details and save-ride screens, shared with the rename and difficulty
 * dialogs: its photos, the flags that tell the screen a title or difficulty was changed, the share
 * dialog, and the names used by the GPX export.
 */
public class RideDetailsViewModel extends ViewModel {
    private Ride ride;

    /** The ride's photos as shown in the image strip. */
    public final u_2<List<Uri>> images = new u_2<>();

    /** Set to true when the title was renamed; the screen resets it once it shows the new title. */
    public final u_2<Boolean> rideUpdated = new u_2<>(false);

    /** Set to true when the difficulty was changed; reset once the label shows it. */
    public final u_2<Boolean> difficultyChanged = new u_2<>(false);

    /** The share dialog opened from the details screen. */
    public DialogFragment shareDialog;

    /** The share dialog opened after saving a ride. */
    public DialogFragment shareFragment;

    /** The save-ride screen offers the share dialog once, on the first save of a solid ride. */
    public boolean shouldShowShare = true;

    /** File name suggested for the GPX export. */
    public String exportFileName;

    public Ride getRide() {
        return ride;
    }

    public void setRide(Ride ride) {
        this.ride = ride;
    }

    /** The route name written into an exported GPX file: the ride's title, or its type's name. */
    public String getRideName() {
        // setRide must have been called first: with no ride, ride.getTitle throws
        // NullPointerException.
        String title = ride.getTitle();
        // A title of only spaces counts as missing: "  " trims to an empty string, so the ride
        // type's display name is used instead.
        return title == null || title.trim().isEmpty() ? ride.rideTypeDisplayName() : title;
    }
}
