/*
 * Shows the onboarding goals as cards and records each pick directly in the OnboardingGoal
 * objects. The list is the caller's own, not a copy, so the caller reads selected from the same
 * objects. Each bind sets the text and icon and syncs the check box from goal.selected, then
 * starts listening for changes. Tapping the card toggles the box, so both kinds of tap go through
 * one listener.
 */
package app.goals;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.onboarding.OnboardingGoal;
import app.ui.binding.OnboardingGoalBinding;
import de.welravel.R;

/**
 * The riding goals of the onboarding goals page, one card each. Tapping a card or its check box
 * picks or drops the goal; every pick is reported to the listener.
 */
public final class GoalsAdapter extends RecyclerView.Adapter<GoalsAdapter.GoalViewHolder> {

    /**
     * Held by reference, so the adapter writes selected straight into these objects.
     */
    public final ArrayList<OnboardingGoal> goals;

    public final GoalSelectedListener listener;

    public GoalsAdapter(ArrayList<OnboardingGoal> goals, GoalSelectedListener listener) {
        this.goals = goals;
        this.listener = listener;
    }

    @Override
    public GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OnboardingGoalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_onboarding_goal, parent, false);
        return new GoalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GoalViewHolder holder, int position) {
        OnboardingGoal goal = goals.get(position);
        OnboardingGoalBinding binding = holder.binding;
        binding.titleText.setText(goal.title);
        binding.descriptionText.setText(goal.affirmation);
        binding.iconImage.setImageResource(goal.icon);
        // A recycled holder must not report the state it is given as a pick.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(goal.selected);
        binding.checkBox.setOnCheckedChangeListener((button, checked) -> {
            // selected is written when the box is checked and when it is unchecked, but the
            // listener hears only checks. Unticking a goal sets selected to false with no
            // callback.
            goal.selected = checked;
            if (checked) {
                listener.onGoalSelected();
            }
        });
        // toggle() fires the check box listener above, so a tap on the card behaves like a tap on
        // the box.
        binding.cardView.setOnClickListener(view -> binding.checkBox.toggle());
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    public static final class GoalViewHolder extends RecyclerView.ViewHolder {

        public final OnboardingGoalBinding binding;

        public GoalViewHolder(OnboardingGoalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Carries no goal and no index; which goals are picked is held only in their selected fields.
     */
    public interface GoalSelectedListener {
        void onGoalSelected();
    }
}
