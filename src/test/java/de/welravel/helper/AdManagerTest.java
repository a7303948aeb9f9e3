/*
 * Checks the shared ad manager's counting by whether the main looper has queued work after each
 * showAdIfPossible call. The first two calls must leave the looper idle, and the third must post
 * something, which is the renewed load.
 */
package de.welravel.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J16: a non-pro user's third save, resume or details visit asks for an interstitial again after the last load failed. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void everyThirdActionLoadsAnAdAgain() {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // the app made its ad manager when it started; the first load has come back without an ad
        AdManager adManager = App.adManager;
        // Idles first so that anything the app posted at start, including the answer to its first
        // load, has run before the calls are counted.
        mainLooper.idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mainLooper.idle();

        adManager.showAdIfPossible(activity);
        adManager.showAdIfPossible(activity);
        // Nothing may be posted after the first and second calls.
        assertTrue("no ad is asked for before the third action", mainLooper.isIdle());

        adManager.showAdIfPossible(activity);
        // A busy looper right after the third call is the sign that a load was started.
        assertFalse("the third action loads an ad again", mainLooper.isIdle());
    }
}
