/*
 * Writes a BasicRideStats into the fragment's statistics text views. The unit labels are fetched
 * from Utils on every call and set as each CustomTextView's divider, and the values are taken from
 * the stats object as RideStatsUpdater built it. A null stats value is ignored.
 */
package history.callbacks;

import de.welravel.fragment.history.HistoryFragment;
import de.welravel.helper.CustomTextView;
import de.welravel.helper.ExtentionKt;
import de.welravel.helper.Utils;
import de.welravel.helper.utils.BasicRideStats;

import ic.l_2;

import java.util.Locale;

import app.ui.binding.StatisticsBinding;

import jc.h_2;
import jc.i_2;

public final class StatsTextBinder extends i_2 implements l_2 {
    public final HistoryFragment fragment;

    @Override
    public final Object e(Object obj) {
        BasicRideStats basicRideStats = (BasicRideStats) obj;
        if (basicRideStats != null) {
            HistoryFragment historyFragment = this.fragment;
            historyFragment.getClass();
            Utils.Companion companion = Utils.Companion;
            String distanceUnit = companion.getCurrentDistanceUnit().name();
            Locale locale = Locale.ROOT;
            String distanceUnitLower = distanceUnit.toLowerCase(locale);
            h_2.e(distanceUnitLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // The speed unit is used as returned, without lower-casing.
            String currentSpeedUnit = companion.getCurrentSpeedUnit();
            String distanceUnitMiniLower = companion.getCurrentDistanceUnitMini().name().toLowerCase(locale);
            h_2.e(distanceUnitMiniLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            StatisticsBinding statisticsBinding = historyFragment.binding;
            if (statisticsBinding != null) {
                // Duration is the raw summed value from RideStatsUpdater and is formatted here by
                // toFormattedTime.
                String formattedTime = ExtentionKt.toFormattedTime(basicRideStats.getTime());
                statisticsBinding.durationValue.setText(formattedTime);
                CustomTextView distanceView = statisticsBinding.totalDistanceValue;
                // Distance takes the lowercased full unit name, both altitude views share the
                // lowercased small unit, and both speed views share the speed unit.
                distanceView.setDivider(distanceUnitLower);
                CustomTextView minAltitudeView = statisticsBinding.minAltitudeValue;
                minAltitudeView.setDivider(distanceUnitMiniLower);
                CustomTextView maxAltitudeView = statisticsBinding.maxAltitudeValue;
                maxAltitudeView.setDivider(distanceUnitMiniLower);
                CustomTextView maxSpeedView = statisticsBinding.maxSpeedValue;
                maxSpeedView.setDivider(currentSpeedUnit);
                CustomTextView avgSpeedView = statisticsBinding.avgSpeedValue;
                avgSpeedView.setDivider(currentSpeedUnit);
                // The altitude strings already end with the small unit's enum name in its original
                // case, as RideStatsUpdater built them.
                distanceView.setText(basicRideStats.getDistance());
                maxSpeedView.setText(basicRideStats.getMaxSpeed());
                avgSpeedView.setText(basicRideStats.getAvgSpeed());
                minAltitudeView.setText(basicRideStats.getMinAltitude());
                maxAltitudeView.setText(basicRideStats.getMaxAltitude());
                statisticsBinding.caloriesValue.setText(basicRideStats.getCalories());
            } else {
                // With no binding, h_2.l and throw null end the call before any view changes.
                h_2.l("binding");
                throw null;
            }
        }
        return wb.l_2.a;
    }

    public StatsTextBinder(HistoryFragment historyFragment) {
        super(1);
        this.fragment = historyFragment;
    }
}
