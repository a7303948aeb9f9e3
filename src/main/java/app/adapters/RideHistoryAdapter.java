/*
 * Lists past rides in a RecyclerView, binding one Ride into each item_history_ride row. A row
 * shows the title or ride-type name, the date and duration, a type icon, max and average speed,
 * distance and calories, with speeds and distance converted to the user's current units. Clicks do
 * not carry the ride: the holder looks it up in rides by its position at click time and passes it
 * to the RideActionListener given at construction.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.welravel.R;
import de.welravel.helper.ExtentionKt;
import de.welravel.helper.Utils;
import de.welravel.model.Ride;

import app.ui.binding.RideInfoBaseBinding;

import java.util.ArrayList;
import java.util.List;

import text.Strings;

@SuppressLint("NotifyDataSetChanged")
public final class RideHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty ArrayList; callers may replace it, and every bind and click indexes into
     * whatever list is current.
     */
    public List<Ride> rides;
    public final RideActionListener listener;

    public RideHistoryAdapter(RideActionListener listener) {
        this.listener = listener;
        this.rides = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RideInfoBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_ride, null, false, null);
        return new RideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RideViewHolder holder = (RideViewHolder) viewHolder;
        Ride item = rides.get(position);
        String dateText = ExtentionKt.formatDate(item.realmGet$date(), "dd-MM-yyyy");
        String durationText = ExtentionKt.toFormattedTime(item.getDuration());
        RideInfoBaseBinding binding = holder.binding;
        String speedUnit = holder.speedUnit;
        String distanceUnit = holder.distanceUnit;
        // A null or blank title falls back to the ride type's display name.
        binding.unitLabel.setText((item.getTitle() == null || Strings.isBlank(item.getTitle()))
                ? item.rideTypeDisplayName()
                : item.getTitle());
        binding.labelText.setText(dateText + " - " + durationText);
        binding.iconImage.setImageResource(item.rideTypeIconResId());
        binding.quaternaryText.setDivider(speedUnit);
        binding.primaryText.setDivider(speedUnit);
        binding.tertiaryText.setDivider(distanceUnit);
        binding.secondaryText.setDivider("kcal");
        // %.1f rounds to one decimal using the default locale, so 23.46 in the current unit shows
        // as 23.5, with a comma in locales that use one.
        String max_speed_formatted = String.format("%.1f", Utils.Companion.convertKmhToCurrent(item.getMax_speed()));
        binding.quaternaryText.setText(max_speed_formatted + speedUnit);
        String avg_speed_formatted = String.format("%.1f", Utils.Companion.convertKmhToCurrent(item.getAvg_speed()));
        binding.primaryText.setText(avg_speed_formatted + speedUnit);
        // Divides the stored distance by 1000 to get the kilometres that
        // convertKilometersToCurrentUnit expects.
        double dst = item.getDistance() / 1000;
        String distance_formatted = String.format("%.1f", Utils.Companion.convertKilometersToCurrentUnit((float) dst));
        binding.tertiaryText.setText(distance_formatted + distanceUnit);
        // The int cast drops any fraction instead of rounding, so 152.9 shows as 152kcal.
        binding.secondaryText.setText((int) item.getCalories() + "kcal");
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    /**
     * The row root triggers onRideOpened, closeButton triggers onRideDetails and backButton
     * triggers onRideSelected.
     */
    public interface RideActionListener {
        void onRideOpened(Ride item);

        void onRideDetails(Ride item);

        void onRideSelected(Ride item);
    }

    /**
     * Unit labels are read once when the holder is created, so a later change to the unit setting
     * only shows its labels in holders created afterwards.
     */
    public final class RideViewHolder extends RecyclerView.ViewHolder {
        public final String distanceUnit;
        public final String speedUnit;
        public final RideInfoBaseBinding binding;
        public static final int defaultState = 0;

        public RideViewHolder(RideInfoBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            distanceUnit = Utils.Companion.getCurrentDistanceUnit().toString();
            speedUnit = Utils.Companion.getCurrentSpeedUnit();
            View v = binding.getRoot();
            // Listeners are attached once per holder and resolve the ride at click time, so they
            // stay correct across rebinds. Root opens the ride, share shares it, delete asks to delete it.
            v.setOnClickListener(new ClickListener(0, RideHistoryAdapter.this, this));
            binding.closeButton.setOnClickListener(new SelectionClickListener(RideHistoryAdapter.this, this, 0));
            binding.backButton.setOnClickListener(view -> listener.onRideSelected(rides.get(getBindingAdapterPosition())));
        }

    }
}
