/*
 * Keeps the progress activity's shared chrome in step with the NavController. Each switch branch
 * explicitly sets all seven pieces (start/stop layout, bottom bar, toolbar, the three toolbar
 * buttons and the info holder), so nothing from the previous destination lingers. The toolbar
 * title is only replaced when the branch supplies one, and then the activity's button listeners
 * are rewired. The activity's binding and navController must be initialized before the first
 * change, or the lateinit checks throw. One instance registers its extra controller listener once,
 * on its first call.
 */
package app.progress;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.binding.MainNavigationBinding;
import de.welravel.R;
import de.welravel.activity.ProgressActivity;
import de.welravel.helper.ExtentionKt;

import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to each navigation destination change. It sets the visibility of the progress screen's
 * start/stop layout, bottom navigation, toolbar and toolbar buttons, sets the title where there is
 * one, and then re-attaches the bottom navigation's item listener to the controller.
 */
public final class NavDestinationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    /**
     * The activity whose binding, navController, strings and helper methods every destination
     * change reads and updates.
     */
    public final ProgressActivity activity;
    /** The bottom navigation's own destination listener is added to the controller only once. */
    private boolean bottomBarAttached;

    public NavDestinationListener(ProgressActivity progressActivity) {
        this.activity = progressActivity;
    }

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, NavDestination destination, Bundle bundle) {
        int i = ProgressActivity.NO_CODE;
        ProgressActivity progressActivity = this.activity;
        // These checks only guard the arguments. The branch is chosen solely from
        // destination.getId().
        Intrinsics.checkNotNullParameter(progressActivity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Set only for destinations that show a toolbar title.
        String title = null;
        // title and titleExpression are always assigned together. The expression string doubles as
        // the flag that a title exists and as the message of the non-null check after the switch.
        String titleExpression = null;
        // Ids not listed here, and signinFragment, take the default branch. Every listed branch
        // reads binding again and sets each piece of chrome itself, so the order of visits between
        // destinations never matters.
        switch (destination.getId()) {
            case R.id.enableLocationFragment: {
                MainNavigationBinding binding = progressActivity.binding;
                // binding is a Kotlin lateinit property on the activity. If it has not been
                // assigned yet, this throws before any view is touched, so the activity must
                // inflate its layout before the controller reports a destination.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                // enableLocationFragment is a toolbar-only screen: the start/stop layout, bottom
                // bar, all three toolbar buttons and the info holder are hidden, leaving just the
                // title.
                ExtentionKt.gone(layoutStartStop);
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                ExtentionKt.gone(bottomNavigationView);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.visible(toolbar);
                ImageButton buttonNavigation = binding.buttonNavigation;
                Intrinsics.checkNotNullExpressionValue(buttonNavigation, "buttonNavigation");
                ExtentionKt.gone(buttonNavigation);
                ImageButton buttonMap = binding.buttonMap;
                Intrinsics.checkNotNullExpressionValue(buttonMap, "buttonMap");
                ExtentionKt.gone(buttonMap);
                ImageButton buttonFunction = binding.buttonFunction;
                Intrinsics.checkNotNullExpressionValue(buttonFunction, "buttonFunction");
                ExtentionKt.gone(buttonFunction);
                FrameLayout buttonInfoHolder = binding.buttonInfoHolder;
                Intrinsics.checkNotNullExpressionValue(buttonInfoHolder, "buttonInfoHolder");
                ExtentionKt.gone(buttonInfoHolder);
                title = progressActivity.getString(R.string.share_location);
                titleExpression = "getString(R.string.share_location)";
                break;
            }
            case R.id.historyFragment2: {
                MainNavigationBinding binding = progressActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                // History keeps the bottom bar but drops the start/stop layout, and shows only
                // buttonFunction among the toolbar buttons.
                ExtentionKt.gone(layoutStartStop);
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                ExtentionKt.visible(bottomNavigationView);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.visible(toolbar);
                ImageView imageView = binding.buttonFunction;
                // The same buttonFunction view carries a calendar here, a map icon on the map,
                // settings on progress and share on the save screen. That is why each branch that
                // shows it sets its icon first.
                imageView.setImageResource(R.drawable.ic_calendar);
                ImageButton buttonNavigation = binding.buttonNavigation;
                Intrinsics.checkNotNullExpressionValue(buttonNavigation, "buttonNavigation");
                ExtentionKt.gone(buttonNavigation);
                ImageButton buttonMap = binding.buttonMap;
                Intrinsics.checkNotNullExpressionValue(buttonMap, "buttonMap");
                ExtentionKt.gone(buttonMap);
                ExtentionKt.visible(imageView);
                FrameLayout buttonInfoHolder = binding.buttonInfoHolder;
                Intrinsics.checkNotNullExpressionValue(buttonInfoHolder, "buttonInfoHolder");
                ExtentionKt.gone(buttonInfoHolder);
                title = progressActivity.getString(R.string.history);
                titleExpression = "getString(R.string.history)";
                break;
            }
            case R.id.mapFragment: {
                MainNavigationBinding binding = progressActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                ExtentionKt.visible(layoutStartStop);
                // On the map the start/stop layout sits on a transparent background.
                // progressFragment resets it to cl_background, so both branches that show this
                // layout must set the colour, or the previous one would carry over.
                ExtentionKt.changeBackgroundColor(layoutStartStop, android.R.color.transparent);
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                ExtentionKt.gone(bottomNavigationView);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.visible(toolbar);
                ImageView imageView = binding.buttonNavigation;
                // buttonNavigation shows a back arrow here and in settings, a goal flag on
                // progress, and a close icon on the ride picker and save screens.
                imageView.setImageResource(R.drawable.ic_back_arrow);
                ImageView imageView2 = binding.buttonFunction;
                imageView2.setImageResource(R.drawable.ic_map_new);
                ExtentionKt.visible(imageView);
                ImageButton buttonMap = binding.buttonMap;
                Intrinsics.checkNotNullExpressionValue(buttonMap, "buttonMap");
                ExtentionKt.gone(buttonMap);
                ExtentionKt.visible(imageView2);
                // Map and progress let the activity decide whether the info holder shows. Every
                // other branch hides it outright.
                progressActivity.updateInfoButtonVisibility();
                title = progressActivity.getString(R.string.map);
                titleExpression = "getString(R.string.map)";
                break;
            }
            // The only destination that shows the map button. No title is assigned here: the
            // main screen's ProgressFragment shows the ride type again when it resumes.
            case R.id.progressFragment: {
                MainNavigationBinding binding = progressActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                // Progress is one of two destinations with the bottom bar visible; the other is
                // history.
                ExtentionKt.visible(bottomNavigationView);
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                ExtentionKt.visible(layoutStartStop);
                // The opaque background undoes the transparent one set on the map.
                ExtentionKt.changeBackgroundColor(layoutStartStop, R.color.cl_background);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.visible(toolbar);
                ImageView imageView = binding.buttonNavigation;
                imageView.setImageResource(R.drawable.ic_goal_flag_small);
                ImageView imageView2 = binding.buttonMap;
                imageView2.setImageResource(R.drawable.ic_map_new);
                ImageView imageView3 = binding.buttonFunction;
                imageView3.setImageResource(R.drawable.ic_settings_new);
                // All three toolbar buttons are visible only on this destination, each with its
                // own icon set just above.
                ExtentionKt.visible(imageView);
                ExtentionKt.visible(imageView2);
                ExtentionKt.visible(imageView3);
                progressActivity.updateInfoButtonVisibility();
                break;
            }
            case R.id.ridePickerFragment: {
                MainNavigationBinding binding = progressActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                // The ride picker hides both the start/stop layout and the bottom bar, leaving a
                // close button and a title.
                ExtentionKt.gone(layoutStartStop);
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                ExtentionKt.gone(bottomNavigationView);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.visible(toolbar);
                ImageView imageView = binding.buttonNavigation;
                imageView.setImageResource(R.drawable.ic_close);
                ExtentionKt.visible(imageView);
                ImageButton buttonMap = binding.buttonMap;
                Intrinsics.checkNotNullExpressionValue(buttonMap, "buttonMap");
                ExtentionKt.gone(buttonMap);
                ImageButton buttonFunction = binding.buttonFunction;
                Intrinsics.checkNotNullExpressionValue(buttonFunction, "buttonFunction");
                ExtentionKt.gone(buttonFunction);
                FrameLayout buttonInfoHolder = binding.buttonInfoHolder;
                Intrinsics.checkNotNullExpressionValue(buttonInfoHolder, "buttonInfoHolder");
                ExtentionKt.gone(buttonInfoHolder);
                title = progressActivity.getString(R.string.choose_your_mode);
                titleExpression = "getString(R.string.choose_your_mode)";
                break;
            }
            case R.id.saveRideFragment: {
                MainNavigationBinding binding = progressActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                ExtentionKt.gone(layoutStartStop);
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                ExtentionKt.gone(bottomNavigationView);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.visible(toolbar);
                ImageView imageView = binding.buttonNavigation;
                // The save screen pairs a close icon on buttonNavigation with a share icon on
                // buttonFunction.
                imageView.setImageResource(R.drawable.ic_close);
                ImageView imageView2 = binding.buttonFunction;
                imageView2.setImageResource(R.drawable.ic_share);
                ExtentionKt.visible(imageView);
                ImageButton buttonMap = binding.buttonMap;
                Intrinsics.checkNotNullExpressionValue(buttonMap, "buttonMap");
                ExtentionKt.gone(buttonMap);
                ExtentionKt.visible(imageView2);
                FrameLayout buttonInfoHolder = binding.buttonInfoHolder;
                Intrinsics.checkNotNullExpressionValue(buttonInfoHolder, "buttonInfoHolder");
                ExtentionKt.gone(buttonInfoHolder);
                // No title is assigned for the save screen, so the toolbar keeps whatever title
                // setToolbarTitle last received.
                break;
            }
            case R.id.settingsFragment2: {
                MainNavigationBinding binding = progressActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                // Settings shows only the back arrow among the toolbar buttons; the title comes
                // from R.string.settings.
                ExtentionKt.gone(layoutStartStop);
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                ExtentionKt.gone(bottomNavigationView);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.visible(toolbar);
                ImageView imageView = binding.buttonNavigation;
                imageView.setImageResource(R.drawable.ic_back_arrow);
                ExtentionKt.visible(imageView);
                ImageButton buttonMap = binding.buttonMap;
                Intrinsics.checkNotNullExpressionValue(buttonMap, "buttonMap");
                ExtentionKt.gone(buttonMap);
                ImageButton buttonFunction = binding.buttonFunction;
                Intrinsics.checkNotNullExpressionValue(buttonFunction, "buttonFunction");
                ExtentionKt.gone(buttonFunction);
                FrameLayout buttonInfoHolder = binding.buttonInfoHolder;
                Intrinsics.checkNotNullExpressionValue(buttonInfoHolder, "buttonInfoHolder");
                ExtentionKt.gone(buttonInfoHolder);
                title = progressActivity.getString(R.string.settings);
                titleExpression = "getString(R.string.settings)";
                break;
            }
            case R.id.signinFragment:
            // This is the only branch that hides the toolbar itself. Button icons are left
            // unchanged because every button is hidden; the next branch that shows a button sets
            // its icon again.
            default: {
                MainNavigationBinding binding = progressActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutStartStop = binding.layoutStartStop;
                Intrinsics.checkNotNullExpressionValue(layoutStartStop, "layoutStartStop");
                ExtentionKt.gone(layoutStartStop);
                LinearLayout toolbar = binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
                ExtentionKt.gone(toolbar);
                BottomNavigationView bottomNavigationView = binding.bottomNavigationView;
                Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
                ExtentionKt.gone(bottomNavigationView);
                ImageButton buttonNavigation = binding.buttonNavigation;
                Intrinsics.checkNotNullExpressionValue(buttonNavigation, "buttonNavigation");
                ExtentionKt.gone(buttonNavigation);
                ImageButton buttonMap = binding.buttonMap;
                Intrinsics.checkNotNullExpressionValue(buttonMap, "buttonMap");
                ExtentionKt.gone(buttonMap);
                ImageButton buttonFunction = binding.buttonFunction;
                Intrinsics.checkNotNullExpressionValue(buttonFunction, "buttonFunction");
                ExtentionKt.gone(buttonFunction);
                FrameLayout buttonInfoHolder = binding.buttonInfoHolder;
                Intrinsics.checkNotNullExpressionValue(buttonInfoHolder, "buttonInfoHolder");
                ExtentionKt.gone(buttonInfoHolder);
                break;
            }
        }
        // Titles come only from enableLocation, history, map, ride picker and settings. The title
        // is checked non-null with the stored expression as the message, then passed on with a
        // null second argument.
        if (titleExpression != null) {
            Intrinsics.checkNotNullExpressionValue(title, titleExpression);
            progressActivity.setToolbarTitle(title, null);
        }
        // Runs on every destination change, after visibility and icons are in place, so the
        // listeners are attached to the chrome as it now stands.
        progressActivity.setupButtonListeners();
        // The bottom bar is looked up by id instead of through binding. If findViewById returns
        // null, this check throws before the cast.
        View view = progressActivity.findViewById(R.id.bottomNavigationView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.bottomNavigationView)");
        com.google.android.material.navigation.NavigationBarView navigationBarView = (BottomNavigationView) view;
        androidx.navigation.NavController navController = progressActivity.navController;
        // Unlike binding, navController is checked only here. If it is missing, the chrome and
        // button listeners above have already been updated before the exception.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // NavigationBarView keeps a single item-selected listener, so setting it again on each
        // change replaces the old lambda rather than adding one. A tapped item navigates through
        // NavigationUI, and the returned boolean tells the bar whether to mark that item selected.
        navigationBarView.setOnItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, navController));
        // The weak reference lets the controller-side listener reach the bar without keeping it
        // alive. A new reference is built on every call, but it is handed over only on the first.
        WeakReference reference = new WeakReference<>(navigationBarView);
        // addOnDestinationChangedListener appends to the controller's list, so without this flag
        // every navigation would add one more l2.c_2. The flag belongs to this instance; another
        // NavDestinationListener would register its own.
        if (!bottomBarAttached) {
            bottomBarAttached = true;
            navController.addOnDestinationChangedListener(new l2.c_2(reference, navController));
        }
    }
}
