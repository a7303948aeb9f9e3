/*
 * Starts SplashActivity under Robolectric and reads the intent it launches to see where a start
 * leads, based on the first_time flag in "app_settings". A first start also writes default units
 * and weight into App.Companion's preferences, which are read after the main looper has been
 * idled.
 */
package de.welravel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.welravel.helper.App;

/** J1: a first start goes to onboarding with English defaults, a later one to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstStartOpensOnboardingWithImperialUnits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity takes the intent the splash started during setup off the shadow's
        // queue.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The preferences are read only after idling, so work posted during startup has run by
        // then.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences preferences = App.Companion.getPreferences();
        // With Robolectric's default en-US locale, the first start is expected to store pounds,
        // 155 and miles.
        assertEquals("lbs", preferences.getString("weight_unit", null));
        assertEquals(155, preferences.getInt("weight", 0));
        assertEquals("mi", preferences.getString("distance_unit", null));
    }

    @Test
    public void laterStartOpensTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is already false when the splash reads it
        // during setup.
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("first_time", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), next.getComponent().getClassName());
    }
}
