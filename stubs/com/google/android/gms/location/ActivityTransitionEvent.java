// Stand-in for Play services' ActivityTransitionEvent: one detected activity transition.
package com.google.android.gms.location;

import java.io.Serializable;

/**
 * Unlike Play services' Parcelable event, this stub is Serializable and carries no timestamp.
 */
public final class ActivityTransitionEvent implements Serializable {
    private final int activityType;
    private final int transitionType;

    public ActivityTransitionEvent(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }
}
