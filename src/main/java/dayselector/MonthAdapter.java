package dayselector;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DayItemBinding;

import dayselection.DayListener;

import de.welravel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * The day strip of the history screen: one cell per day of the month (weekday letter, day number).
 * The selected day is highlighted, days with rides are marked, and a tap tells the listener.
 */
@SuppressLint("NotifyDataSetChanged")
public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.DayViewHolder> {
    private final DayListener listener;
    /** (weekday letter, day number) for each day of the month, in order. */
    public List<Pair<String, Integer>> days = new ArrayList<>();
    /** Day numbers that have rides. */
    public List<Integer> markedDays = new ArrayList<>();
    private Integer selectedDay;

    public MonthAdapter(DayListener listener) {
        this.listener = listener;
    }

    /** Highlights the day with this number; null highlights none. */
    public void setSelectedDay(Integer day) {
        selectedDay = day;
        notifyDataSetChanged();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DayItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_calendar_day_cell, parent, false);
        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        Pair<String, Integer> day = days.get(position);
        DayItemBinding binding = holder.binding;
        binding.dayLetter.setText(day.getFirst());
        binding.dayNumber.setText(String.valueOf(day.getSecond()));
        boolean selected = Objects.equals(selectedDay, day.getSecond());
        int textColor = selected ? R.color.colorAccent
                : markedDays.contains(day.getSecond()) ? R.color.cl_green : R.color.cl_primary_text;
        binding.card.setCardBackgroundColor(ContextCompat.getColor(binding.card.getContext(),
                selected ? R.color.selected_background : R.color.cl_background));
        binding.dayLetter.setTextColor(ContextCompat.getColor(binding.card.getContext(), textColor));
        binding.dayNumber.setTextColor(ContextCompat.getColor(binding.card.getContext(), textColor));
        binding.card.setOnClickListener(v -> listener.setDayOfMonth(day.getSecond()));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static final class DayViewHolder extends RecyclerView.ViewHolder {
        final DayItemBinding binding;

        DayViewHolder(DayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
