/*
 * Shows five onboarding goals in a list and reports the chosen ones to Firebase Analytics.
 * onViewCreated builds the goals from string and drawable resources, then gives that list to a
 * GoalsAdapter and a LinearLayoutManager on the cached RecyclerView. Each onGoalSelected call
 * passes TRUE to goalSelected on the OnboardingViewModel, which is reached through the three
 * provider classes. On every pause, onPause walks the goals field and logs one event per selected
 * goal, then a submission event.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.n_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.welravel.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.analytics.AnalyticsHelper;
import app.goals.GoalsAdapter;
import app.ui.binding.AbstractViewBinding;
import viewmodel.OnboardingViewModel;

public final class OnboardingGoalsFragment extends Fragment {

    public AbstractViewBinding binding;

    /**
     * Maps view ids to found views for _$_findCachedViewById; clearing it in onDestroyView makes a
     * recreated view get looked up again instead of reusing a view from the destroyed layout.
     */
    public final LinkedHashMap viewCache;

    // view model shared with the hosting activity
    public final ViewModelLazy viewModel = t0_2.b(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Starts empty, so a pause before onViewCreated logs only the submission event; onViewCreated
     * replaces it with the five goals.
     */
    public ArrayList<OnboardingGoal> goals = new ArrayList<>();

    public OnboardingGoalsFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // log every goal the user picked, then the submission itself
        Iterator<OnboardingGoal> it = this.goals.iterator();
        while (it.hasNext()) {
            OnboardingGoal goal = it.next();
            if (goal.selected) {
                FirebaseAnalytics analytics = AnalyticsHelper.getAnalytics();
                // The event name is the prefix plus the goal's key, for example
                // onboarding_goal_health for the health goal.
                analytics.a(new Bundle(), "onboarding_goal_" + goal.key);
            }
        }
        // Logged on every pause, whether or not any goal is selected, so pausing twice logs it
        // twice.
        AnalyticsHelper.getAnalytics().a(new Bundle(), "onboarding_goals_submitted");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // the helper also checks the inflater for null
        ViewDataBinding inflated = androidx.activity.e_2.a(layoutInflater, "inflater", layoutInflater, R.layout.fragment_onboarding_goals, viewGroup, false, null, "inflate(inflater, layout\u2026 container, attachToRoot)");
        AbstractViewBinding abstractViewBinding = (AbstractViewBinding) inflated;
        this.binding = abstractViewBinding;
        abstractViewBinding.setLifecycleOwner(this);
        AbstractViewBinding abstractViewBinding2 = this.binding;
        if (abstractViewBinding2 != null) {
            View view = abstractViewBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // only the goals list is cached, whatever id is passed
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer key = R.id.onboarding_goals_recyclerView;
        View view = (View) linkedHashMap.get(key);
        // On a miss the fragment's view is searched; a null result (no view yet, or id not found)
        // is returned without caching, so the next call searches again.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(R.id.onboarding_goals_recyclerView);
            }
            if (view != null) {
                linkedHashMap.put(key, view);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GoalsAdapter.GoalSelectedListener listener = new GoalsAdapter.GoalSelectedListener() {

            @Override
            public final void onGoalSelected() {
                // ViewModelLazy creates or fetches the view model on first access and reuses it
                // after that.
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) OnboardingGoalsFragment.this.viewModel.getValue();
                onboardingViewModel.goalSelected.k(Boolean.TRUE);
            }
        };
        // Each goal gets a title, an affirmation, an icon and a key. The keys speedometer, health,
        // performance, fun and other are what onPause puts into event names. getString needs an
        // attached fragment, which holds during onViewCreated.
        this.goals = n_2.X(new OnboardingGoal[]{new OnboardingGoal(getString(R.string.speedometerGoalTitle), getString(R.string.speedometerGoalAffirmation), R.drawable.ic_speedometer, "speedometer"), new OnboardingGoal(getString(R.string.healthGoalTitle), getString(R.string.healthGoalAffirmation), R.drawable.ic_heart, "health"), new OnboardingGoal(getString(R.string.performanceGoalTitle), getString(R.string.performanceGoalAffirmation), R.drawable.ic_ride_calories, "performance"), new OnboardingGoal(getString(R.string.funGoalTitle), getString(R.string.funGoalAffirmation), R.drawable.ic_fun, "fun"), new OnboardingGoal(getString(R.string.otherGoalTitle), getString(R.string.otherGoalAffirmation), R.drawable.ic_welravel_biker_black, "other")});
        ArrayList<OnboardingGoal> arrayList = this.goals;
        // The adapter gets the same list object stored in goals, so onPause reads the selected
        // flags on these very goal objects.
        GoalsAdapter goalsAdapter = new GoalsAdapter(arrayList, listener);
        ((RecyclerView) _$_findCachedViewById(R.id.onboarding_goals_recyclerView)).setAdapter(goalsAdapter);
        ((RecyclerView) _$_findCachedViewById(R.id.onboarding_goals_recyclerView)).setLayoutManager(new LinearLayoutManager(view.getContext()));
    }
}
