/*
 * One instance serves one button, with its action code fixed at construction. Action 0 both shows
 * RideDifficultyDialog and subscribes to the ride view model's difficultyChanged. It does so
 * through a LoadingObserver wrapped in LiveDataObserverWrapper and tied to the view lifecycle.
 */
package app.map;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.dialogs.RideDifficultyDialog;
import de.welravel.fragment.RideDetailsFragment;
import de.welravel.fragment.RideDetailsFragment.LiveDataObserverWrapper;

/**
 * Action 0 opens the difficulty dialog, action 1 goes back, and anything else shows the pro
 * dialog.
 */
public final class DifficultyEditClickListener implements View.OnClickListener {
    public final int action;
    public final RideDetailsFragment fragment;

    public DifficultyEditClickListener(RideDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RideDetailsFragment rideDetailsFragment = this.fragment;
        switch (action) {
            case 0:
                // A new dialog is created on each click and shown with no tag.
                DialogFragment dialog = new RideDifficultyDialog();
                dialog.setCancelable(true);
                dialog.show(rideDetailsFragment.getParentFragmentManager(), null);
                LiveData difficultyChanged = rideDetailsFragment.getRideViewModel().difficultyChanged;
                // getViewLifecycleOwner throws when the fragment has no view.
                LifecycleOwner viewLifecycleOwner = rideDetailsFragment.getViewLifecycleOwner();
                LoadingObserver observer = new LoadingObserver(rideDetailsFragment);
                // The observer is tied to the view lifecycle, so LiveData drops it when the view
                // is destroyed.
                // The one an earlier click added goes first.
                difficultyChanged.removeObservers(viewLifecycleOwner);
                // removeObservers above drops every observer registered with this owner, not only
                // ones this listener added.
                difficultyChanged.observe(viewLifecycleOwner, new LiveDataObserverWrapper(observer));
                return;
            case 1:
                // Going through the dispatcher lets any registered back callbacks run first.
                rideDetailsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Any code other than 0 and 1, for example 2 or -1, ends up here.
                rideDetailsFragment.showProDialog();
                return;
        }
    }
}
