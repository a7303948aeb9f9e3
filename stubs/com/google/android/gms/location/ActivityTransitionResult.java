// Stand-in for Play services' ActivityTransitionResult: the transitions an activity-recognition broadcast carries.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ActivityTransitionResult implements Serializable {
    private static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";
    private final ArrayList<ActivityTransitionEvent> events;

    public ActivityTransitionResult(List<ActivityTransitionEvent> events) {
        this.events = new ArrayList<>(events);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return events;
    }

    /** The result an intent carries, or null when it carries none. */
    public static ActivityTransitionResult extractResult(Intent intent) {
        return intent.hasExtra(EXTRA) ? (ActivityTransitionResult) intent.getSerializableExtra(EXTRA) : null;
    }
}
