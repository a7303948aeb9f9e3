/*
 * Starts a one-time confetti burst as soon as the dialog's view is built, and calls the listener
 * from onDismiss. The listener comes in through the constructor, and onDismiss calls it after the
 * superclass has finished its own dismissal, so it runs once per dismissal, however the dialog was
 * closed.
 */
package paywall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import java.util.concurrent.TimeUnit;

import app.ui.binding.KonfettiBindingBase;
import de.welravel.R;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;

/**
 * Tells the user, with a burst of confetti, that the purchase is active. The layout has no button:
 * the dialog goes by Back or a tap outside it, and then the listener is told.
 */
public final class ConfirmationDialogFragment extends DialogFragment {

    private final ConfirmListener listener;

    public ConfirmationDialogFragment(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KonfettiBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.dialog_activated_subscription, container, false);
        // The emitter runs for 100 ms and sends at most 100 pieces, spread over a full 360 degrees
        // from a point at half the view's width and 30% of its height.
        binding.konfettiView.start(new PartyFactory(new Emitter(100L, TimeUnit.MILLISECONDS).max(100))
                .spread(360)
                .position(0.5, 0.3)
                .build());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after super.onDismiss, so the dialog is already closing when the listener reacts.
        listener.onConfirmed();
    }

    public interface ConfirmListener {
        void onConfirmed();
    }
}
