/*
 * Takes a new ride list and redraws the History statistics from it. The list is split into four
 * rows by ride type, and each row's RecyclerView is hidden when its list is empty. The no-rides
 * layout and the stats layout are toggled against each other, and each row adapter receives its
 * list. Totals, extremes and averages then come from the view model's current rides value, are
 * formatted in the user's units and are published as a BasicRideStats. The earliest and latest
 * dates over allRides set minDate and maxDate, and the month buttons are refreshed last.
 */
package history.callbacks;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import de.welravel.fragment.history.HistoryFragment;
import de.welravel.helper.Counter;
import de.welravel.helper.ExtentionKt;
import de.welravel.helper.Utils;
import de.welravel.helper.utils.BasicRideStats;
import de.welravel.model.Ride;

import ic.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.adapters.RideHistoryAdapter;
import app.ui.binding.StatisticsBinding;

import jc.h_2;
import jc.i_2;

import kotlin.text.StringsKt;

import xb.n_2;

import viewmodel.HistoryViewModel;

public final class RideStatsUpdater extends i_2 implements l_2 {
    /**
     * Fragment that provides the binding, the four row adapters and the view model.
     */
    public final HistoryFragment fragment;

    @Override
    public final Object e(Object obj) {
        List<Ride> list = (List) obj;
        // A null list leaves the whole screen as it was, including the month buttons.
        if (list != null) {
            // Rides are split by comparing rideType with the enum name, so a ride whose type is
            // set and matches none of the four names appears in no row; a null or blank type is a free ride.
            ArrayList<Ride> freeRideMatches = new ArrayList<>();
            for (Ride ride : list) {
                if (ride.realmGet$rideType() == null || StringsKt.isBlank(ride.realmGet$rideType()) || h_2.a(ride.realmGet$rideType(), Counter.RideType.FREE_RIDE.name())) {
                    freeRideMatches.add(ride);
                }
            }
            ArrayList freeRides = n_2.Q0(freeRideMatches);
            ArrayList<Ride> timeRideMatches = new ArrayList<>();
            for (Ride ride : list) {
                if (h_2.a(ride.realmGet$rideType(), Counter.RideType.TIME.name())) {
                    timeRideMatches.add(ride);
                }
            }
            ArrayList timeRides = n_2.Q0(timeRideMatches);
            ArrayList<Ride> distanceRideMatches = new ArrayList<>();
            for (Ride ride : list) {
                if (h_2.a(ride.realmGet$rideType(), Counter.RideType.DISTANCE.name())) {
                    distanceRideMatches.add(ride);
                }
            }
            ArrayList distanceRides = n_2.Q0(distanceRideMatches);
            ArrayList<Ride> caloriesRideMatches = new ArrayList<>();
            for (Ride ride : list) {
                if (h_2.a(ride.realmGet$rideType(), Counter.RideType.CALORIES.name())) {
                    caloriesRideMatches.add(ride);
                }
            }
            ArrayList caloriesRides = n_2.Q0(caloriesRideMatches);
            HistoryFragment historyFragment = this.fragment;
            // A null binding stops the method through h_2.l and throw null; at this first check no
            // view or adapter has changed yet.
            StatisticsBinding statisticsBinding = historyFragment.binding;
            if (statisticsBinding == null) {
                h_2.l("binding");
                throw null;
            }
            RecyclerView freeRidesView = statisticsBinding.recyclerViewFreeRides;
            h_2.e(freeRidesView, "recyclerViewFreeRides");
            // Each row is hidden when its filtered list is empty, independently of the others.
            ExtentionKt.setHidden(freeRidesView, freeRides.isEmpty());
            RecyclerView timeRidesView = statisticsBinding.recyclerViewTimeRides;
            h_2.e(timeRidesView, "recyclerViewTimeRides");
            ExtentionKt.setHidden(timeRidesView, timeRides.isEmpty());
            RecyclerView distanceRidesView = statisticsBinding.recyclerViewDistanceRides;
            h_2.e(distanceRidesView, "recyclerViewDistanceRides");
            ExtentionKt.setHidden(distanceRidesView, distanceRides.isEmpty());
            RecyclerView caloriesRidesView = statisticsBinding.recyclerViewCaloriesRides;
            h_2.e(caloriesRidesView, "recyclerViewCaloriesRides");
            ExtentionKt.setHidden(caloriesRidesView, caloriesRides.isEmpty());
            boolean hideStats = true;
            // True when any of the four rows has at least one ride; timeRides.isEmpty() ^ true is
            // simply its negation.
            boolean hasRides = !distanceRides.isEmpty() || !caloriesRides.isEmpty() || !freeRides.isEmpty() || (timeRides.isEmpty() ^ true);
            StatisticsBinding layoutBinding = historyFragment.binding;
            if (layoutBinding == null) {
                h_2.l("binding");
                throw null;
            }
            LinearLayout linearLayout = layoutBinding.noRidesLayout;
            h_2.e(linearLayout, "binding.noRidesLayout");
            // The empty-state layout and the stats layout are always opposite: rides hide the
            // empty-state layout and show the stats, and no rides do the reverse.
            ExtentionKt.setHidden(linearLayout, hasRides);
            StatisticsBinding scrollBinding = historyFragment.binding;
            if (scrollBinding == null) {
                h_2.l("binding");
                throw null;
            }
            NestedScrollView nestedScrollView = scrollBinding.statsLayout;
            h_2.e(nestedScrollView, "binding.statsLayout");
            if (hasRides) {
                hideStats = false;
            }
            ExtentionKt.setHidden(nestedScrollView, hideStats);
            // Adapters get the new lists by reference and are redrawn in full;
            // RideDeleteDialogListener later removes items from these same lists.
            RideHistoryAdapter freeRidesAdapter = historyFragment.firstRowAdapter;
            freeRidesAdapter.rides = freeRides;
            freeRidesAdapter.notifyDataSetChanged();
            RideHistoryAdapter timeRidesAdapter = historyFragment.secondRowAdapter;
            timeRidesAdapter.rides = timeRides;
            timeRidesAdapter.notifyDataSetChanged();
            RideHistoryAdapter distanceRidesAdapter = historyFragment.thirdRowAdapter;
            distanceRidesAdapter.rides = distanceRides;
            distanceRidesAdapter.notifyDataSetChanged();
            RideHistoryAdapter caloriesRidesAdapter = historyFragment.fourthRowAdapter;
            caloriesRidesAdapter.rides = caloriesRides;
            caloriesRidesAdapter.notifyDataSetChanged();
            HistoryViewModel viewModel = historyFragment.getViewModel();
            // Statistics are computed from viewModel.rides, not from the list this method
            // received. When that value is null, nothing runs until the month-button refresh, so
            // minDate, maxDate and rideStats keep their old values.
            List<Ride> rides = viewModel.rides.d();
            if (rides != null) {
                Iterable<Ride> iterable = rides;
                // Duration is summed into a long and passed unformatted; StatsTextBinder later
                // formats it with toFormattedTime.
                long totalDuration = 0;
                for (Ride ride : iterable) {
                    totalDuration += ride.getDuration();
                }
                double totalDistance = 0.0d;
                for (Ride ride : iterable) {
                    totalDistance += ride.getDistance();
                }
                Iterator<Ride> it = iterable.iterator();
                Float topSpeed;
                // With no rides there is no top speed, and 0 is used.
                if (!it.hasNext()) {
                    topSpeed = null;
                } else {
                    // Seeds the maximum with the first ride, then keeps the larger value of each
                    // comparison.
                    float max_speed = it.next().getMax_speed();
                    while (it.hasNext()) {
                        max_speed = Math.max(max_speed, it.next().getMax_speed());
                    }
                    topSpeed = Float.valueOf(max_speed);
                }
                double topSpeedValue = (double) (topSpeed != null ? topSpeed.floatValue() : 0.0f);
                double speedSum = 0.0d;
                for (Ride ride : iterable) {
                    speedSum += (double) ride.getAvg_speed();
                }
                // This is the mean of per-ride average speeds, not total distance over total time,
                // and an empty list divides by 1 to avoid 0/0. For example, averages of 10, 20 and
                // 30 give 20, and no rides give 0.
                double avgSpeed = speedSum / ((double) (rides.isEmpty() ? 1 : rides.size()));
                Iterator<Ride> minIt = iterable.iterator();
                Integer minAltitude;
                if (!minIt.hasNext()) {
                    minAltitude = null;
                } else {
                    // Each ride's minimum altitude is cast to int before comparing, and the lowest
                    // value across rides wins; an empty list falls back to 0.
                    minAltitude = Integer.valueOf((int) minIt.next().minAltitude());
                    while (minIt.hasNext()) {
                        Integer candidate = Integer.valueOf((int) minIt.next().minAltitude());
                        if (minAltitude.compareTo(candidate) > 0) {
                            minAltitude = candidate;
                        }
                    }
                }
                int minAltitudeValue = minAltitude != null ? minAltitude.intValue() : 0;
                Iterator<Ride> maxIt = iterable.iterator();
                Integer maxAltitude;
                if (!maxIt.hasNext()) {
                    maxAltitude = null;
                } else {
                    // The same scan finds the highest maximum altitude, which is also 0 when there
                    // are no rides.
                    maxAltitude = Integer.valueOf((int) maxIt.next().maxAltitude());
                    while (maxIt.hasNext()) {
                        Integer candidate = Integer.valueOf((int) maxIt.next().maxAltitude());
                        if (maxAltitude.compareTo(candidate) < 0) {
                            maxAltitude = candidate;
                        }
                    }
                }
                int maxAltitudeValue = maxAltitude != null ? maxAltitude.intValue() : 0;
                Utils.Companion companion = Utils.Companion;
                // Both altitudes are converted from meters to the current unit only after the
                // extremes are found.
                int convertedMinAltitude = companion.convertMtoCurrent(minAltitudeValue);
                int convertedMaxAltitude = companion.convertMtoCurrent(maxAltitudeValue);
                double totalCalories = 0.0d;
                for (Ride ride : iterable) {
                    totalCalories += ride.getCalories();
                }
                // Calories are truncated, not rounded, e.g. 250.9 gives "250".
                String calories = String.valueOf((int) totalCalories);
                // String.format without a Locale uses the default format locale, so the single
                // decimal may print with a comma; a top speed converting to 12.36 shows as "12.4"
                // or "12,4".
                String maxSpeedText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(companion.convertKmhToCurrent((float) topSpeedValue))}, 1));
                h_2.e(maxSpeedText, "format(format, *args)");
                String avgSpeedText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(companion.convertKmhToCurrent((float) avgSpeed))}, 1));
                h_2.e(avgSpeedText, "format(format, *args)");
                // distance is stored in meters
                String distanceText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(companion.convertKilometersToCurrentUnit((float) (totalDistance / 1000)))}, 1));
                h_2.e(distanceText, "format(format, *args)");
                String distanceUnit = companion.getCurrentDistanceUnit().name();
                String distanceUnitMini = companion.getCurrentDistanceUnitMini().name();
                String currentSpeedUnit = companion.getCurrentSpeedUnit();
                String distanceWithUnit = androidx.activity.e_2.c(distanceText, distanceUnit);
                String maxSpeedWithUnit = androidx.activity.e_2.c(maxSpeedText, currentSpeedUnit);
                String avgSpeedWithUnit = androidx.activity.e_2.c(avgSpeedText, currentSpeedUnit);
                // Altitude text is the converted integer followed directly by the small unit's
                // enum name, with no space between them.
                String minAltitudeText = convertedMinAltitude + distanceUnitMini;
                String maxAltitudeText = convertedMaxAltitude + distanceUnitMini;
                // Date bounds use allRides, the whole history, rather than the filtered rides;
                // with no rides at all, both bounds fall back to the current time in milliseconds.
                Iterator<Ride> latestIt = viewModel.allRides.iterator();
                Long latest;
                if (!latestIt.hasNext()) {
                    latest = null;
                } else {
                    latest = latestIt.next().realmGet$date().getTime();
                    while (latestIt.hasNext()) {
                        Long candidate = latestIt.next().realmGet$date().getTime();
                        if (latest.compareTo(candidate) < 0) {
                            latest = candidate;
                        }
                    }
                }
                viewModel.maxDate = latest != null ? latest.longValue() : Calendar.getInstance().getTimeInMillis();
                Iterator<Ride> earliestIt = viewModel.allRides.iterator();
                Long earliest;
                if (!earliestIt.hasNext()) {
                    earliest = null;
                } else {
                    earliest = earliestIt.next().realmGet$date().getTime();
                    while (earliestIt.hasNext()) {
                        Long candidate = earliestIt.next().realmGet$date().getTime();
                        if (earliest.compareTo(candidate) > 0) {
                            earliest = candidate;
                        }
                    }
                }
                viewModel.minDate = earliest != null ? earliest.longValue() : Calendar.getInstance().getTimeInMillis();
                // Seven values in constructor order: duration, distance, top speed, average speed,
                // min altitude, max altitude, calories; StatsTextBinder reads them back by getter.
                viewModel.rideStats.k(new BasicRideStats(totalDuration, distanceWithUnit, maxSpeedWithUnit, avgSpeedWithUnit, minAltitudeText, maxAltitudeText, calories));
            }
            historyFragment.getViewModel().selectedDayRides();
            // Both month buttons are refreshed last, after minDate and maxDate have been updated
            // in this pass.
            historyFragment.updateNextMonthButton();
            historyFragment.updatePreviousMonthButton();
        }
        return wb.l_2.a;
    }

    public RideStatsUpdater(HistoryFragment historyFragment) {
        super(1);
        this.fragment = historyFragment;
    }
}
