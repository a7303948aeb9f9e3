/*
 * Toggles inline editing of a ride's description from one click handler bound to a
 * RideDetailsFragment, with an action code that chooses the behaviour. Entering edit mode enables
 * the text field, switches the icon to the confirm image and opens the keyboard. The next click
 * disables the field, restores the edit icon, copies the text into the view model's ride and
 * passes a RealmTransaction for that ride to U on App's realm. The field's enabled state is the
 * only record of which mode is active.
 */
package app.map;

import android.view.View;
import android.widget.EditText;

import de.welravel.R;
import de.welravel.fragment.RideDetailsFragment;
import de.welravel.helper.App;
import de.welravel.helper.ExtentionKt;
import de.welravel.model.Ride;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TrackScreenBinding;

public final class DescriptionEditClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour: 0 toggles editing, while 1 and any other value show the fragment's
     * pro dialog.
     */
    public final int action;
    public final RideDetailsFragment fragment;

    public DescriptionEditClickListener(RideDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RideDetailsFragment rideDetailsFragment = this.fragment;
        switch (action) {
            case 0:
                TrackScreenBinding binding = rideDetailsFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // An enabled field means editing is in progress, so this click confirms and saves;
                // a disabled field means this click starts editing.
                if (binding.searchInput.isEnabled()) {
                    TrackScreenBinding binding2 = rideDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    binding2.searchInput.setEnabled(false);
                    TrackScreenBinding binding3 = rideDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    binding3.editDescIcon.setImageResource(R.drawable.ic_edit);
                    Ride ride = rideDetailsFragment.getRideViewModel().getRide();
                    TrackScreenBinding binding4 = rideDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    // Text reaches the ride only on confirm, so typing while the field is enabled
                    // leaves the ride unchanged until the next click.
                    ride.setDescription(binding4.searchInput.getText().toString());
                    Ride savedRide = rideDetailsFragment.getRideViewModel().getRide();
                    // Persist the edited description; failures are ignored
                    try {
                        App.Companion.getRealm().U(new transactions.RealmTransaction(savedRide, 10));
                    } catch (Exception e) {
                    }
                } else {
                    TrackScreenBinding binding2 = rideDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    // The field is enabled before the keyboard is requested, because a disabled
                    // field cannot take input.
                    binding2.searchInput.setEnabled(true);
                    TrackScreenBinding binding3 = rideDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(binding3);
                    binding3.editDescIcon.setImageResource(R.drawable.ic_edit_confirm);
                    TrackScreenBinding binding4 = rideDetailsFragment.getBinding();
                    Intrinsics.checkNotNull(binding4);
                    EditText text = binding4.searchInput;
                    Intrinsics.checkNotNullExpressionValue(text, "binding.rideDetailsDesc");
                    ExtentionKt.showKeyboard(text);
                }
                return;
            case 1:
                rideDetailsFragment.showProDialog();
                return;
            default:
                rideDetailsFragment.showProDialog();
                return;
        }
    }
}
