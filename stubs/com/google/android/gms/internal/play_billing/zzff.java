// Stand-in for Play Billing's internal success log event: which call succeeded.
package com.google.android.gms.internal.play_billing;

public final class zzff {

    public final int operation;

    zzff(int operation) {
        this.operation = operation;
    }

    /** A builder for a success event. */
    public static zzfe zzv() {
        return new zzfe();
    }

    @Override
    public String toString() {
        return "success operation=" + operation;
    }
}
