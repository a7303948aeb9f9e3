package history.callbacks;

import de.welravel.fragment.history.HistoryFragment;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.Counter;
import de.welravel.helper.utils.interfaces.AlertDialogListener;
import de.welravel.model.Ride;
import de.welravel.model.SyncOperation;

import transactions.RealmTransactionLambda;

import jc.h_2;
import jc.m_2;

import exceptions.IllegalBranchException;

import listeners.NumberPickerChangeListener;

import data.SynchronizationRepository;

import app.adapters.RideHistoryAdapter;

import viewmodel.HistoryViewModel;

/**
 * Deletes the given ride after confirmation and updates the row and ride lists that held it;
 * cancelling does nothing.
 */
public final class RideDeleteDialogListener implements AlertDialogListener {
    public final HistoryFragment fragment;
    public final Ride ride;

    @Override
    public final void onNegativeClicked() {
    }

    @Override
    public final void onPositiveClicked() {
        RideHistoryAdapter rideHistoryAdapter;
        HistoryFragment historyFragment = this.fragment;
        historyFragment.getClass();
        Ride selectedRide = this.ride;
        h_2.f(selectedRide, "ride");
        historyFragment.getViewModel();
        m_2 deleted = new m_2();
        String uuid = selectedRide.realmGet$uuid();
        App.Companion companion = App.Companion;
        // deleted is passed into the transaction and checked afterwards; the lists below change
        // only when its flag is set.
        companion.getRealm().T(new RealmTransactionLambda(3, uuid, deleted));
        // The DELETE sync operation is built and passed on whether or not the flag is set; a null
        // uuid becomes an empty string.
        SyncOperation operation = new SyncOperation(Constants.SyncOperationType.DELETE,
                Constants.SyncOperationTarget.RIDE, uuid == null ? "" : uuid);
        SynchronizationRepository.INSTANCE.getClass();
        companion.getRealm().U(new NumberPickerChangeListener(operation, 11));
        if (deleted.f) {
            String rideType = selectedRide.realmGet$rideType();
            if (rideType != null) {
                // valueOf throws IllegalArgumentException for a type name that is not a RideType
                // constant.
                Counter.RideType type = Counter.RideType.valueOf(rideType);
                if (type == Counter.RideType.FREE_RIDE) {
                    rideHistoryAdapter = historyFragment.firstRowAdapter;
                } else if (type == Counter.RideType.TIME) {
                    rideHistoryAdapter = historyFragment.secondRowAdapter;
                } else if (type == Counter.RideType.DISTANCE) {
                    rideHistoryAdapter = historyFragment.thirdRowAdapter;
                } else if (type == Counter.RideType.CALORIES) {
                    rideHistoryAdapter = historyFragment.fourthRowAdapter;
                } else {
                    throw new IllegalBranchException(2);
                }
                int indexOf = rideHistoryAdapter.rides.indexOf(selectedRide);
                // -1 means this row does not hold the ride, and the row is left untouched.
                if (indexOf >= 0) {
                    rideHistoryAdapter.rides.remove(indexOf);
                    rideHistoryAdapter.notifyItemRemoved(indexOf);
                }
                historyFragment.getViewModel().allRides.remove(selectedRide);
                Constants.StatisticsDate statisticsDate = historyFragment.getViewModel().statisticsDate.d();
                if (statisticsDate == null) {
                    statisticsDate = Constants.StatisticsDate.DAILY;
                }
                // The branch depends on the declaration order of StatisticsDate: ordinal 1 reloads
                // the month, 2 the day, and any other shows all rides. Reordering the enum changes
                // which load runs.
                int ordinal = statisticsDate.ordinal();
                HistoryViewModel viewModel = historyFragment.getViewModel();
                if (ordinal == 1) {
                    viewModel.loadMonthRides();
                } else if (ordinal == 2) {
                    viewModel.loadDayRides();
                } else {
                    viewModel.rides.j(viewModel.allRides);
                }
            }
        }
    }

    public RideDeleteDialogListener(HistoryFragment historyFragment, Ride ride) {
        this.fragment = historyFragment;
        this.ride = ride;
    }
}
