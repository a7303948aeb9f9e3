// Stand-in for Play Billing's logger interface under the app build's name.
package logging;

import com.google.android.gms.internal.play_billing.zzfb;

public interface BillingLogger {
    void log(zzfb event);
}
