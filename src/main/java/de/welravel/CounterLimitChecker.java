package de.welravel;

import android.content.Context;

import de.welravel.helper.App;
import de.welravel.helper.Counter;
import de.welravel.helper.Utils;

import ic.l_2;

import jc.h_2;
import jc.i_2;

/**
 * Updates the service's counter on each tick and, once the configured limit is
 * exceeded, marks it as reached and shows a goal notification if enabled.
 */
public final class CounterLimitChecker extends i_2 implements l_2 {

    public final BackgroundService service;

    /**
     * Keeps the service so each tick can update its counter and reach its application context for
     * notifications.
     */
    public CounterLimitChecker(BackgroundService service) {
        super(1);
        this.service = service;
    }

    /**
     * The argument is ignored. Each call updates the counter once and then checks the limit
     * against the current value of BackgroundService.currentCounter.
     */
    @Override
    public final Object e(Object obj) {
        Counter counter = BackgroundService.currentCounter;
        BackgroundService backgroundService = service;
        backgroundService.updateCounter(counter);
        // Read again after updateCounter, so the check below works on the state as it stands after
        // the update.
        Counter counter2 = BackgroundService.currentCounter;
        Counter.CounterLimit counterLimit = counter2.getCounterLimit();
        // A limit that is already reached is skipped, so the notification fires at most once per
        // limit until reached is cleared.
        if (counterLimit != null && !counterLimit.getReached()) {
            boolean limitReached = false;
            switch (counterLimit.getRideType()) {
                case TIME:
                    // Strictly greater than: a value equal to the limit doesn't count as reached
                    // yet.
                    if (counter2.getDurationMillis() > counterLimit.getLimit()) {
                        limitReached = true;
                    }
                    break;
                case DISTANCE:
                    if (counter2.getDistance() > counterLimit.getLimit()) {
                        limitReached = true;
                    }
                    break;
                case CALORIES:
                    if (counter2.getCalories() > counterLimit.getLimit()) {
                        limitReached = true;
                    }
                    break;
                default:
                    break;
            }
            if (limitReached) {
                // Marked reached before the notification and whatever the sound setting, so a
                // muted goal isn't announced on a later tick.
                counterLimit.setReached(true);
                // A missing preference counts as enabled.
                if (App.Companion.getPreferences().getBoolean("notification_sound_on", true)) {
                    Utils.Companion companion = Utils.Companion;
                    Context applicationContext = backgroundService.getApplicationContext();
                    h_2.e(applicationContext, "applicationContext");
                    companion.showNotificationGoalAchieved(applicationContext);
                }
            }
        }
        return wb.l_2.a;
    }
}
