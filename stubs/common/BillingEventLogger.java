// Stand-in for Play Billing's event logger: writes the events to the log.
package common;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;

public class BillingEventLogger implements logging.BillingLogger {
    public void logSuccess(zzff event) {
        zzb.zzi("BillingLogger", event.toString());
    }

    public void logFailure(zzfb event) {
        zzb.zzj("BillingLogger", event.toString());
    }

    @Override
    public void log(zzfb event) {
        logFailure(event);
    }
}
