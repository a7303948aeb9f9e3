// Stand-in for Play Billing's internal builder of a success log event (zzff).
package com.google.android.gms.internal.play_billing;

public final class zzfe {

    private int operation;

    /** Sets the call the event is about. */
    public zzfe zzj(int operation) {
        this.operation = operation;
        return this;
    }

    /** Builds the event. */
    public zzff zzc() {
        return new zzff(operation);
    }
}
