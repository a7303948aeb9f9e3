/*
 * Walks OnboardingActivity through its pages under Robolectric, the way a user would with the Next
 * button, and then checks where the paywall leads. State is read through activity.binding, the
 * page fragments in activity.fragments indexed by pager position, the billing view model's
 * offerConfig (which holds the paywall once it is open), and the "app_settings" and
 * "default_prefs" SharedPreferences. After each click, idle() drains the main looper so page
 * changes, dialogs and saves have happened before any assertion. Each test builds its own activity
 * from the fresh application state that Robolectric gives every test.
 */
package de.welravel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NumberPickerBottomSheet;
import app.onboarding.OnboardingGoalsFragment;
import app.onboarding.SettingsOnboardingFragment;
import app.ui.binding.OnboardingBinding;
import com.android.billingclient.api.PlayStoreStandIn;
import paywall.ConfirmationDialogFragment;
import de.welravel.R;
import de.welravel.helper.utils.WeightUnitPickerDialog;
import paywall.PaywallDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * J2: a first start's onboarding, walked through with Next: the welcome page clears first_time, Next
 * waits on the goals page until a goal is picked, the weight page saves the weight it is given, the
 * last Next opens the paywall, and closing the paywall opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private static void idle() {
        // Runs the tasks due now on the main looper. Tasks scheduled for later are not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextWalksThePagesToThePaywallAndThenTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences settings = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // The default of true means a missing key reads as a first start, so this checks that no
        // earlier code has cleared the key.
        assertTrue(settings.getBoolean("first_time", true));

        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        OnboardingBinding binding = activity.binding;

        // welcome page: showing it ends the first start
        assertEquals(0, binding.viewPager.getCurrentItem());
        // first_time is false right after setup, before any Next, so merely showing the welcome
        // page clears it.
        assertFalse(settings.getBoolean("first_time", true));
        // its consent line links the privacy policy, as the settings screen opens it
        TextView consent = activity.fragments.get(0).requireView().findViewById(R.id.privacy_consent);
        // The cast fails if the consent text is plain rather than Spanned. The search covers the
        // whole text for URLSpans.
        URLSpan[] links = ((Spanned) consent.getText()).getSpans(0, consent.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://privacy.example/policy", links[0].getURL());

        // goals page: Next is hidden until a goal is picked
        binding.nextButton.performClick();
        idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.title_onboarding_goals), binding.titleView.getText().toString());
        // The button is INVISIBLE, not GONE, so it keeps its place in the layout while it is
        // hidden.
        assertEquals(View.INVISIBLE, binding.nextButton.getVisibility());
        OnboardingGoalsFragment goalsPage = (OnboardingGoalsFragment) activity.fragments.get(1);
        RecyclerView goals = (RecyclerView) goalsPage._$_findCachedViewById(R.id.onboarding_goals_recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The
        // earlier idle ensures row 0 exists before it is clicked.
        goals.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(goalsPage.goals.get(0).selected);
        assertEquals(View.VISIBLE, binding.nextButton.getVisibility());

        // weight page: the number opens the picker sheet with the stored weight; the pick is shown
        binding.nextButton.performClick();
        idle();
        assertEquals(2, binding.viewPager.getCurrentItem());
        // leaving the goals page logged the picked goal
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("onboarding_goal_speedometer")));
        SettingsOnboardingFragment weightPage = (SettingsOnboardingFragment) activity.fragments.get(2);
        weightPage.binding.pickerView._$_findCachedViewById(R.id.edit_progress).performClick();
        idle();
        NumberPickerBottomSheet sheet = (NumberPickerBottomSheet) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof NumberPickerBottomSheet).findFirst().orElse(null);
        assertNotNull(sheet);
        // 70 is the weight the picker is expected to open with on a fresh start, before anything
        // has been picked.
        assertEquals(70, sheet.value);
        // The listener is called directly with 82, as a pick on the wheel would, and then the
        // sheet is dismissed by hand.
        sheet.listener.onNumberSelected(82);
        sheet.dismiss();
        idle();
        assertEquals(82, weightPage.binding.pickerView.getProgress());

        // sharing, battery and benefits pages; leaving the weight page saved the weight
        binding.nextButton.performClick();
        idle();
        SharedPreferences prefs = app.getSharedPreferences("default_prefs", Context.MODE_PRIVATE);
        // The weight is read only after Next, because leaving the weight page is what writes it
        // and its unit to default_prefs.
        assertEquals(82, prefs.getInt("weight", 0));
        assertEquals("kg", prefs.getString("weight_unit", null));
        binding.nextButton.performClick();
        idle();
        binding.nextButton.performClick();
        idle();
        // Three more Nexts from page 2 pass pages 3 and 4 and land on 5, the last page, whose
        // button reads "get started".
        assertEquals(5, binding.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.get_started), binding.nextButton.getText().toString());

        // the last Next opens the paywall; no activity is started yet
        binding.nextButton.performClick();
        idle();
        // The last Next does not advance the pager, which stays at 5, and opens the paywall
        // instead.
        assertEquals(5, binding.viewPager.getCurrentItem());
        // offerConfig holds the open paywall fragment. The cast fails if it holds anything else.
        PaywallDialogFragment paywall = (PaywallDialogFragment) activity.getBillingViewModel().offerConfig;
        assertNotNull(paywall);
        assertTrue(paywall.isAdded());
        // peekNextStartedActivity leaves the queue untouched, so the getNextStartedActivity call
        // after closing still sees the intent.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // closing it, unpaid, opens the main screen and ends onboarding
        paywall.binding.closeButton.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseInThePaywallIsConfirmedBeforeTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        idle();
        OnboardingBinding binding = activity.binding;
        // Next through the pages, picking the first goal where Next waits for one
        while (activity.getBillingViewModel().offerConfig == null) {
            if (binding.nextButton.getVisibility() != View.VISIBLE) {
                RecyclerView goals = (RecyclerView) ((OnboardingGoalsFragment) activity.fragments.get(1))
                        ._$_findCachedViewById(R.id.onboarding_goals_recyclerView);
                goals.findViewHolderForAdapterPosition(0).itemView.performClick();
                idle();
            }
            binding.nextButton.performClick();
            idle();
        }
        PaywallDialogFragment paywall = (PaywallDialogFragment) activity.getBillingViewModel().offerConfig;

        // bought in the paywall: it closes, and the confirmation comes before the main screen
        PlayStoreStandIn.recordPurchaseForTest(app, "welravel_pro");
        idle();
        assertFalse(paywall.isAdded());
        ConfirmationDialogFragment confirmation = (ConfirmationDialogFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ConfirmationDialogFragment).findFirst().orElse(null);
        assertNotNull(confirmation);
        // Nothing is started while the confirmation is showing. The main screen opens only once
        // the confirmation is dismissed.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        confirmation.dismiss();
        idle();
        assertEquals(ProgressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWeightPagesPickersCloseWhenTheScreenIsTurned() {
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        idle();
        OnboardingActivity activity = controller.get();
        // Jumps straight to page 2 with no animation, without going through Next or the goal
        // check.
        activity.binding.viewPager.setCurrentItem(2, false);
        idle();
        SettingsOnboardingFragment weightPage = (SettingsOnboardingFragment) activity.fragments.get(2);
        weightPage.binding.pickerView._$_findCachedViewById(R.id.edit_progress).performClick();
        // Both pickers are opened together, so the count of 2 shows that each of them is attached.
        weightPage.binding.weightUnitButton.performClick();
        idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NumberPickerBottomSheet || f instanceof WeightUnitPickerDialog).count());

        // After recreate, neither picker is restored on the new instance.
        activity = controller.recreate().get();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof NumberPickerBottomSheet || f instanceof WeightUnitPickerDialog));
    }
}
