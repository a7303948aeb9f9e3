/*
 * Shows ride history rows and a day and month selector backed by a HistoryViewModel, which is
 * fetched lazily from this fragment's own ViewModelStore. The constructor builds four
 * RideHistoryAdapter rows that share one action listener, plus the day adapter. onCreateView
 * inflates the binding, and onViewCreated then wires the recyclers, puts all rides into the view
 * model, seeds the selected day and month, and observes six view-model values through
 * LiveDataObserver wrappers. The month buttons are enabled by comparing month edges with minDate
 * and maxDate. EventBus events reach the fragment only between onStart and onStop.
 */
package de.welravel.fragment.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RideHistoryAdapter;
import app.ui.binding.StatisticsBinding;
import app.dialogs.SelectDateBottomSheet;
import app.map.FragmentActionClickListener;
import app.tracking.ActionGlobalToRideDetails;

import dayselector.MonthAdapter;

import history.callbacks.DateRangeVisibilityHandler;
import history.callbacks.DayLabelsUpdater;
import history.callbacks.DayOfMonthListener;
import history.callbacks.DaySelectionHandler;
import history.callbacks.MonthChangeHandler;
import history.callbacks.RideDeleteDialogListener;
import history.callbacks.RideStatsUpdater;
import history.callbacks.StatisticsDateListener;
import history.callbacks.StatsTextBinder;

import de.welravel.R;
import de.welravel.helper.Constants;
import de.welravel.helper.ExtentionKt;
import de.welravel.helper.utils.AlertDialogType;
import de.welravel.helper.utils.DefaultAlertDialog;
import de.welravel.helper.utils.EqualSpacingID;
import de.welravel.helper.utils.RatioLayoutManager;
import de.welravel.model.Ride;

import finder.ViewFinder;

import java.util.Calendar;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rideshare.RideShareFragment;

import viewmodel.HistoryViewModel;

/**
 * The `HistoryFragment` class is responsible for displaying a user's ride history and statistics.
 *
 * This fragment allows users to:
 * - View lists of rides
 * - Open the details of a ride
 * - Delete rides
 *
 */
public final class HistoryFragment extends Fragment {

    public boolean initializing = true;
    /**
     * Assigned in onCreateView and null before it, so onViewCreated and both month-button methods
     * must only run once the view exists.
     */
    public StatisticsBinding binding;
    /**
     * Emptied in onDestroyView, so it never carries entries across a view recreation.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * All four row adapters share the RideActionListener built in the constructor, and
     * onViewCreated attaches each one to its own horizontal recycler.
     */
    public final RideHistoryAdapter firstRowAdapter;
    public final RideHistoryAdapter secondRowAdapter;
    public final RideHistoryAdapter thirdRowAdapter;
    public final RideHistoryAdapter fourthRowAdapter;
    public final MonthAdapter dateAdapter;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Enables the next-month button only while the month after the selected one starts at or
     * before maxDate, and dims it to 0.4 alpha when disabled. It returns the same result it
     * applies to the button.
     */
    public final boolean updateNextMonthButton() {
        Calendar currentMonth;
        // The Calendar is cloned because add and set below mutate it; working on the LiveData's
        // own instance would change the selected month that its observers see.
        Object selected = getViewModel().selectedMonth.getValue();
        if (selected != null) {
            selected = ((Calendar) selected).clone();
        }
        if (selected instanceof Calendar) {
            currentMonth = (Calendar) selected;
        } else {
            currentMonth = null;
        }
        // With no month selected yet the method returns false and leaves the button in its
        // previous state.
        if (currentMonth == null) {
            return false;
        }

        long maxToday = getViewModel().maxDate;
        // 2 == Calendar.MONTH
        currentMonth.add(2, 1);
        // Compared from the first day of the next month: the millisecond before it must be before maxDate.
        currentMonth.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH), 1, 0, 0, 0);
        // set(year, month, day, h, m, s) leaves milliseconds untouched, so this line both clears
        // them and, through the lenient Calendar, steps back one millisecond. For a selected month
        // index 4, the value becomes day 1 of index 5 at 00:00:00.000 minus 1 ms, which is the
        // last millisecond of index 4.
        currentMonth.set(Calendar.MILLISECOND, -1);
        // Enabled state, alpha and the return value all come from the same instant, so they always
        // agree.
        this.binding.nextMonthButton.setEnabled(currentMonth.getTimeInMillis() < maxToday);
        this.binding.nextMonthButton.setAlpha(currentMonth.getTimeInMillis() < maxToday ? 1.0F : 0.4F);
        return currentMonth.getTimeInMillis() < maxToday;
    }

    /**
     * This mirrors updateNextMonthButton with minDate and a strict greater-than. A previous month
     * ending before minDate stays disabled.
     */
    public final boolean updatePreviousMonthButton() {
        Calendar currentMonth;
        // Cloned for the same reason as in updateNextMonthButton.
        Object selected = getViewModel().selectedMonth.getValue();
        if (selected != null) {
            selected = ((Calendar) selected).clone();
        }
        if (selected instanceof Calendar) {
            currentMonth = (Calendar) selected;
        } else {
            currentMonth = null;
        }
        if (currentMonth == null) {
            return false;
        }

        long minToday = getViewModel().minDate;
        // 2 == Calendar.MONTH
        currentMonth.add(2, -1);
        // Compared from the last day of the previous month: the start of the day after it must be after minDate.
        currentMonth.set(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) + 1, 1, 0, 0, 0);
        // Adding one to the stepped-back month lands on day 1 of the originally selected month.
        // For selected index 0, add gives index 11 of the previous year, and 12 then carries into
        // index 0 of the selected year. Clearing the milliseconds makes the instant exactly that
        // month's start, and it must be strictly after minDate.
        currentMonth.set(Calendar.MILLISECOND, 0);
        this.binding.previousMonthButton.setEnabled(currentMonth.getTimeInMillis() > minToday);
        this.binding.previousMonthButton.setAlpha(currentMonth.getTimeInMillis() > minToday ? 1.0F : 0.4F);
        return currentMonth.getTimeInMillis() > minToday;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        this.binding = (StatisticsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // Using the view lifecycle instead of the fragment's keeps binding expressions from
        // updating a destroyed view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * EventBus calls this on the main thread, only while the fragment is registered between
     * onStart and onStop. Any action other than CHANGE_HISTORY_SELECTION is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNavigationClickListener(Constants.ProgressNavigationAction progressNavigationAction) {
        if (progressNavigationAction != null && progressNavigationAction == Constants.ProgressNavigationAction.CHANGE_HISTORY_SELECTION) {
            Constants.StatisticsDate selectedDate = getViewModel().statisticsDate.getValue();
            // If no range has been chosen yet, the sheet opens with DAILY preselected.
            if (selectedDate == null) {
                selectedDate = Constants.StatisticsDate.DAILY;
            }
            SelectDateBottomSheet selectDateBottomSheet = new SelectDateBottomSheet(selectedDate, new StatisticsDateListener(this));
            // The sheet goes on the activity's fragment manager; when the fragment is detached,
            // getActivity is null and nothing is shown.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    selectDateBottomSheet.show(fragmentManager, null);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //region Date recycler
        RecyclerView dateRecycler = binding.recyclerViewDaySelector;
        Context context = dateRecycler.getContext();
        dateRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        dateRecycler.setAdapter(dateAdapter);
        //endregion

        RecyclerView binding = this.binding.recyclerViewFreeRides;
        Context rowContext = binding.getContext();
        // All four ride rows get the same horizontal RatioLayoutManager with ratio 0.9 and a 16 dp
        // EqualSpacingID decoration; only the adapter differs.
        binding.setLayoutManager(new RatioLayoutManager(rowContext, LinearLayoutManager.HORIZONTAL, false, 0.9f));
        int spacingDp = 16;
        binding.addItemDecoration(new EqualSpacingID(ExtentionKt.dpToPx(16), 0));
        binding.setAdapter(firstRowAdapter);
        RecyclerView binding2 = this.binding.recyclerViewTimeRides;
        rowContext = binding2.getContext();
        binding2.setLayoutManager(new RatioLayoutManager(rowContext, LinearLayoutManager.HORIZONTAL, false, 0.9f));
        binding2.addItemDecoration(new EqualSpacingID(ExtentionKt.dpToPx(16), 0));
        binding2.setAdapter(secondRowAdapter);
        RecyclerView binding3 = this.binding.recyclerViewDistanceRides;
        rowContext = binding3.getContext();
        binding3.setLayoutManager(new RatioLayoutManager(rowContext, LinearLayoutManager.HORIZONTAL, false, 0.9f));
        binding3.addItemDecoration(new EqualSpacingID(ExtentionKt.dpToPx(spacingDp), 0));
        binding3.setAdapter(thirdRowAdapter);
        RecyclerView binding4 = this.binding.recyclerViewCaloriesRides;
        rowContext = binding4.getContext();
        binding4.setLayoutManager(new RatioLayoutManager(rowContext, LinearLayoutManager.HORIZONTAL, false, 0.9f));
        binding4.addItemDecoration(new EqualSpacingID(ExtentionKt.dpToPx(spacingDp), 0));
        binding4.setAdapter(fourthRowAdapter);
        // Rides are read on every view creation, kept in allRides, and passed to rides.k.
        HistoryViewModel model = this.getViewModel();
        model.allRides = data.Rides.findAllRides();
        model.rides.k(model.allRides);

        /// Returns a calendar whose time zone is the default time zone for this host.

        Calendar cal = Calendar.getInstance();
        // 5 == Calendar.DAY_OF_MONTH
        dateAdapter.setSelectedDay(cal.get(5) + 1);
        // The selected month starts at the current moment. The month buttons read it through
        // updateNextMonthButton and updatePreviousMonthButton, and MonthChangeHandler observes it.
        getViewModel().selectedMonth.k(cal);
        StatisticsBinding binding1 = this.binding;
        binding1.previousMonthButton.setOnClickListener(new listeners.SharedClickListener(this, 6));
        binding1 = this.binding;
        binding1.nextMonthButton.setOnClickListener(new FragmentActionClickListener(this, 6));

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed. A recreated view then registers fresh ones instead of adding to old ones.
        // Each callback is wrapped in a LiveDataObserver.
        getViewModel().rides.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new RideStatsUpdater(this)));
        getViewModel().rideStats.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new StatsTextBinder(this)));
        getViewModel().statisticsDate.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new DateRangeVisibilityHandler(this)));
        getViewModel().selectedDay.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new DaySelectionHandler(this)));
        getViewModel().selectedMonth.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new MonthChangeHandler(this)));
        getViewModel().dayLabels.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new DayLabelsUpdater(this)));
    }

    /**
     * The first call creates or fetches the HistoryViewModel from this fragment's ViewModelStore
     * through viewModelLazy, and later calls return that same instance. Because the store belongs
     * to the fragment, the view model outlives view recreation, so values set in onViewCreated
     * persist across it.
     */
    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus.register throws for a subscriber that is already registered, so this check
        // keeps a repeated onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Once unregistered in onStop, events posted while the fragment is stopped are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Set in the constructor and resolved on the first getViewModel call.
     */
    public final ViewModelLazy viewModelLazy;

    public HistoryFragment() {

        // One listener serves all four rows, so a ride behaves the same for open, details and
        // delete whichever row shows it.
        RideHistoryAdapter.RideActionListener rideActionListener = new RideHistoryAdapter.RideActionListener() {
            @Override
            public void onRideOpened(Ride item) {
                // Navigates to ride details, with the ride carried by ActionGlobalToRideDetails.
                ActionGlobalToRideDetails action = new ActionGlobalToRideDetails(item);
                ViewFinder.findNavController(HistoryFragment.this).navigate(action);
            }

            @Override
            public void onRideDetails(Ride item) {
                HistoryViewModel viewModel = HistoryFragment.this.getViewModel();
                // Without a uuid no dialog is built and rideShareDialog becomes null, so nothing
                // is shown below.
                String rideUuid = item.realmGet$uuid();
                RideShareFragment rideShareFragment = null;

                if (rideUuid != null) {
                    rideShareFragment = RideShareFragment.Companion.newInstance(rideUuid, false, new ViewFinder(), de.welravel.helper.Screen.INSTANCE.getCenterPoint());
                }
                viewModel.rideShareDialog = rideShareFragment;

                DialogFragment dialog = HistoryFragment.this.getViewModel().rideShareDialog;
                boolean isAdded;
                // A dialog that is already added is not shown again; adding the same
                // DialogFragment twice would fail.
                if (dialog != null && dialog.isAdded()) {
                    isAdded = true;
                } else {
                    isAdded = false;
                }

                if (!isAdded) {
                    DialogFragment shareDialog = HistoryFragment.this.getViewModel().rideShareDialog;
                    if (shareDialog != null) {
                        // Shown on the child fragment manager, which ties the dialog to this
                        // fragment.
                        shareDialog.show(HistoryFragment.this.getChildFragmentManager(), "HistoryFragment");
                    }
                }
            }

            @Override
            public void onRideSelected(Ride item) {
                HistoryFragment fragment = HistoryFragment.this;
                // Opens a DELETE_RIDE confirmation whose RideDeleteDialogListener holds this
                // fragment and the ride; without a context the fragment is not attached and no
                // dialog is built.
                if (HistoryFragment.this.getContext() != null) {
                    DefaultAlertDialog dialog = new DefaultAlertDialog(
                            AlertDialogType.DELETE_RIDE,
                            new RideDeleteDialogListener(fragment, item)
                    );
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            dialog.show(fragmentManager, "HistoryFragment");
                        }
                    }
                }
            }
        };

        this.firstRowAdapter = new RideHistoryAdapter(rideActionListener);

        this.secondRowAdapter = new RideHistoryAdapter(rideActionListener);

        this.thirdRowAdapter = new RideHistoryAdapter(rideActionListener);

        this.fourthRowAdapter = new RideHistoryAdapter(rideActionListener);

        this.dateAdapter = new MonthAdapter(new DayOfMonthListener(this));

        // The store owner is this fragment itself, produced through FragmentProvider and
        // ViewModelOwnerProvider. It is cached by a lazy with no locking, so it must be read on
        // one thread only. Sharing this single lazy between the store, extras and factory
        // providers makes all three use the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(new FragmentProvider(this)));
        // Nothing is created here: createViewModelLazy defers the lookup until getViewModel first
        // reads the value.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

}
