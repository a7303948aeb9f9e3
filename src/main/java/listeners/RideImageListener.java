/*
 * Callbacks that a ride's photo strip makes on a tap: remove a photo, open a photo, or add one.
 */
package listeners;

import android.net.Uri;

/** What a tap in a ride's photo strip asks for. */
public interface RideImageListener {
    void onImageRemoved(Uri uri);

    /** index is the adapter position; the first photo is at 1, after the add tile. */
    void onImageClicked(int index);

    void onAddClicked();
}
