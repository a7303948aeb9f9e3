/*
 * Handles three buttons on RideDetailsFragment, chosen by type. Type 0 deletes the ride, type 1
 * opens the rename dialog and observes rideUpdated through a DescriptionObserver, and any other
 * value shares the ride.
 */
package app.map;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import de.welravel.fragment.RideDetailsFragment;
import app.dialogs.RenameRideDialog;

public final class RideDetailsClickListener
        implements View.OnClickListener {
  public final int type;
  public final RideDetailsFragment fragment;

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        fragment.deleteRide();
        return;
      }
      case 1: {
        // Shows the rename dialog and observes the ride for the result
        DialogFragment dialog = new RenameRideDialog();
        dialog.setCancelable(true);
        // The dialog is shown without a tag on the parent fragment manager.
        dialog.show(fragment.getParentFragmentManager(), null);
        LiveData rideUpdates = fragment.getRideViewModel().rideUpdated;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        DescriptionObserver callback = new DescriptionObserver(fragment);
        // The observer is tied to the view lifecycle; the one an earlier click added goes first.
        rideUpdates.removeObservers(viewLifecycleOwner);
        // The DescriptionObserver callback is wrapped in the fragment's LiveData observer type
        // before it is registered.
        rideUpdates.observe(viewLifecycleOwner, new RideDetailsFragment.LiveDataObserverWrapper(callback));
        return;
      }
      default: {
        fragment.shareRide();
        return;
      }
    }
  }

  public RideDetailsClickListener(RideDetailsFragment fragment2, int i) {
    type = i;
    fragment = fragment2;
  }
}
