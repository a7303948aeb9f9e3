/*
 * Drives the settings screen end to end under Robolectric. It seeds stored preferences and sign-in
 * data, binds the ride service, starts ProgressActivity and opens settings through the toolbar
 * button. Each setting is then changed through its own view, and the stored values are checked
 * only after the activity pauses. The language is picked through the rows of the options sheet's
 * RecyclerView. Three static helpers find the navigation destination on screen, read a TextView's
 * text and search a view tree for an exact label.
 */
package de.welravel.fragment;

import static de.welravel.RideHost.bindRideService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import app.dialogs.NumberPickerBottomSheet;
import app.dialogs.OptionsBottomSheet;
import de.welravel.BackgroundService;
import de.welravel.R;
import de.welravel.activity.ProgressActivity;
import de.welravel.helper.App;
import de.welravel.helper.Constants;
import de.welravel.helper.Utils;
import de.welravel.helper.utils.UserAttributes;

/**
 * J12: the settings screen, reached from the main screen's settings button, saves weight, units, sound
 * and auto-pause where the rest of the app reads them, and a language picked in its sheet is stored and
 * applied through Lingver.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void settingsAreSavedForTheAppAndTheLanguageAppliesThroughLingver() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("first_time", false).commit();
        // Weight 0 is stored up front so that the "<" click further down starts at the weight
        // picker's lower bound and has nowhere lower to go.
        App.Companion.getPreferences().edit().putInt("weight", 0).commit();
        // signed in earlier, last synchronised on 1 March 2025
        UserAttributes.Companion.saveLastEmail("rider@example.com");
        App.Companion.getPreferences().edit()
                .putLong("LAST_SYNC_TIME", new GregorianCalendar(2025, Calendar.MARCH, 1).getTimeInMillis()).commit();
        // The service is bound before the activity is built and destroyed in the finally block, so
        // a failing assertion does not leave it running.
        ServiceController<BackgroundService> service = bindRideService((Application) app);

        // try-with-resources closes the controller when the block exits, whether the assertions
        // pass or throw.
        try (ActivityController<ProgressActivity> controller = Robolectric.buildActivity(ProgressActivity.class)) {
            ProgressActivity activity = controller.setup().get();
            // Runs the work that setup() posted before the toolbar button is clicked.
            ShadowLooper.idleMainLooper();
            // the toolbar's settings button (binding buttonSettings)
            assertTrue(activity.findViewById(R.id.button_function).performClick());
            // Navigation to settings is posted, so the looper must run before the nav host reports
            // the new primary fragment.
            ShadowLooper.idleMainLooper();
            SettingsFragment settings = (SettingsFragment) currentFragment(activity);
            View screen = settings.requireView();
            // the account card: the e-mail and the stored sync date
            assertEquals("rider@example.com", text(screen, R.id.settings_signin_title));
            // The stored sync millis appear after the last_sync text as day-month-year with
            // two-digit day and month.
            assertEquals(app.getString(R.string.last_sync) + " 01-03-2025", text(screen, R.id.settings_signin_description));

            // weight 0: "<" keeps it at the weight sheet's lower bound
            assertTrue(screen.findViewById(R.id.weight).findViewById(R.id.btn_less).performClick());
            // The value shown is still "0", so "<" does not go below the lower bound.
            assertEquals("0", text(screen.findViewById(R.id.weight), R.id.edit_progress));

            // weight: the picker opens the number sheet, whose pick comes back to the picker
            assertTrue(screen.findViewById(R.id.weight).performClick());
            ShadowLooper.idleMainLooper();
            // The sheet is found by type among the activity's fragments; if several match, the
            // last one wins.
            NumberPickerBottomSheet weightSheet = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof NumberPickerBottomSheet) weightSheet = (NumberPickerBottomSheet) f;
            }
            assertNotNull(weightSheet);
            View sheetView = weightSheet.requireView();
            ((NumberPicker) sheetView.findViewById(R.id.number_picker)).setValue(82);
            assertTrue(sheetView.findViewById(R.id.select_button).performClick());
            ShadowLooper.idleMainLooper();
            assertEquals("82", text(screen.findViewById(R.id.weight), R.id.edit_progress));

            // units: km -> mi and kg -> lbs with the pickers' ">" buttons
            assertTrue(screen.findViewById(R.id.distance_unit).findViewById(R.id.btn_more).performClick());
            assertTrue(screen.findViewById(R.id.weight_unit).findViewById(R.id.btn_more).performClick());
            // sound off; auto-pause 30 s
            ((SwitchMaterial) screen.findViewById(R.id.notification_sound)).performClick();
            Slider slider = screen.findViewById(R.id.slider);
            // Moving the slider updates the seconds label at once, shown as the number followed by
            // "s".
            slider.setValue(30f);
            assertEquals("30s", ((TextView) screen.findViewById(R.id.pause_seconds)).getText().toString());

            // Preferences are read only after pause(), which is the point by which the screen must
            // have written them; resume() brings the screen back for the language step.
            controller.pause();
            SharedPreferences prefs = App.Companion.getPreferences();
            assertEquals(82, prefs.getInt("weight", 0));
            assertEquals("mi", prefs.getString("distance_unit", null));
            // The distance unit is also read back through Utils, which checks that the rest of the
            // app sees the same stored "mi".
            assertEquals(Constants.DistanceUnit.mi, Utils.Companion.getCurrentDistanceUnit());
            assertEquals("lbs", prefs.getString("weight_unit", null));
            assertFalse(prefs.getBoolean("notification_sound_on", true));
            assertEquals(30, prefs.getInt("auto_pause", 0));
            controller.resume();
            ShadowLooper.idleMainLooper();

            // language: the sheet lists the languages; picking German stores "de" and applies it
            assertTrue(screen.findViewById(R.id.card_language).performClick());
            ShadowLooper.idleMainLooper();
            // The language sheet is read from the fragment's dialog manager rather than from the
            // fragment manager.
            OptionsBottomSheet languageSheet = (OptionsBottomSheet) settings.getProDialogManager().dialog;
            assertNotNull(languageSheet);
            RecyclerView rows = languageSheet.requireView().findViewById(R.id.recycler_view_options);
            // The RecyclerView has not been laid out by itself, so it has no child rows; measuring
            // and laying it out with a tall area binds every option as a child view.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 10000);
            View german = null;
            for (int i = 0; i < rows.getChildCount(); i++) {
                // A row matches only if one of its TextViews reads exactly "GERMAN", which is the
                // enum name as the sheet shows it.
                if (containsText(rows.getChildAt(i), "GERMAN")) german = rows.getChildAt(i);
            }
            assertNotNull(german);
            assertTrue(german.performClick());
            ShadowLooper.idleMainLooper();

            // Four places must all agree on "de": the stored code, the JVM default locale, the
            // application's resource configuration and the Lingver instance.
            assertEquals("de", prefs.getString("language", null));
            assertEquals("de", Locale.getDefault().getLanguage());
            assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("de", com.yariksoffice.lingver.Lingver.getInstance().b.getLocale().getLanguage());
            // LANGUAGE_CHANGE: the main screen opens settings again, which shows the new code
            SettingsFragment reopened = (SettingsFragment) currentFragment(activity);
            // The chosen language is shown as its short code in upper case.
            assertEquals("DE", ((TextView) reopened.requireView().findViewById(R.id.selected_language_tv)).getText().toString());
        } finally {
            service.destroy();
        }
    }

    /**
     * The destination on screen is the nav host's primary navigation fragment in its child
     * fragment manager; the method returns null if nothing has been navigated to yet.
     */
    private static Fragment currentFragment(ProgressActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the id is not under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first and stops at the first match. contentEquals compares a String with the
     * view's CharSequence text, so styled text with the same characters also matches. Views that
     * are neither TextViews nor ViewGroups never match.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
