// Stand-in for Play services' ActivityTransition: entering or leaving one detected activity type.
package com.google.android.gms.location;

public final class ActivityTransition {
    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    private final int activityType;
    private final int transitionType;

    private ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public static final class Builder {
        private int activityType = -1;
        private int transitionType = -1;

        public Builder setActivityType(int type) {
            activityType = type;
            return this;
        }

        public Builder setActivityTransition(int type) {
            transitionType = type;
            return this;
        }

        /**
         * The transition builds even with a type still unset (-1), whereas Play services' build
         * throws IllegalStateException.
         */
        public ActivityTransition build() {
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
